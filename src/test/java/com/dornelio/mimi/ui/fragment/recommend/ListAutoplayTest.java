/*
 * Robolectric tests of the recommendation feed's autoplay, run against the stub ApiServer that
 * AppTest.server() provides. Each test first seeds that server with a signed-in reader and eight
 * letters by another user, each carrying a music URL. It then builds MainActivity, finds the feed
 * fragment, waits for rows to bind and fakes a drag that ends. After that it polls with
 * AppTest.until until the shared MusicPlayer singleton and the feed's records agree on the playing
 * row.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/** When the feed stops scrolling, the music of the row in view plays and the row is marked playing. */
@RunWith(RobolectricTestRunner.class)
public class ListAutoplayTest {

    /**
     * Looks only one level down, in each top-level fragment's child manager, and returns null if
     * no RecommedFragment is there, so the test then fails on recyclerView.
     */
    private static RecommedFragment feed(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof RecommedFragment) {
                    return (RecommedFragment) child;
                }
            }
        }
        return null;
    }

    /** Drags the list a little and lets it stop, as a finger does. */
    private static void dragAndStop(RecyclerView list) throws Exception {
        // setScrollState is private, so reflection drives it; the switch from DRAGGING to IDLE is
        // what reaches onScrollStateChanged listeners, and the 5 px scroll keeps the top row in
        // view.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        list.scrollBy(0, 5);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    private static List<Letters.Letter> lettersWithMusic(ApiServer server, int count) {
        // The reader must be signed in before MainActivity is built; the author is a second user
        // so the letters are someone else's.
        AppTest.signedIn(server, "13600001111");
        Store.User author = server.store.signedInUser("13600002222");
        List<Letters.Letter> letters = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The index suffix keeps the eight letter texts distinct.
            Letters.Letter letter = server.store.letters.write(author, "有音乐的信" + i);
            letter.musicUrl = server.url() + "music/1.wav";
            letters.add(letter);
        }
        return letters;
    }

    @Test
    public void theMusicOfTheRowInViewPlaysWhenTheListStops() throws Exception {
        lettersWithMusic(AppTest.server(), 8);
        RecommedFragment feed = feed(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = feed.recyclerView;
        // Dragging before row 0 is bound would leave no row in view to play.
        AppTest.until(() -> list.findViewHolderForAdapterPosition(0) != null);

        dragAndStop(list);

        AppTest.until(() -> MusicPlayer.getInstance().getPosition() == 0 && feed.records.get(0).getMusic().isPalying());
        assertTrue(MusicPlayer.getInstance().isPlaying());
    }

    /** A refresh that brings fewer letters than the row that played leaves the feed taking music events. */
    @Test
    public void aShorterFeedAfterARefreshStillTakesMusicEvents() throws Exception {
        ApiServer server = AppTest.server();
        List<Letters.Letter> letters = lettersWithMusic(server, 8);
        RecommedFragment feed = feed(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = feed.recyclerView;
        AppTest.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        AppTest.until(() -> list.findViewHolderForAdapterPosition(3) != null);
        dragAndStop(list);
        AppTest.until(() -> MusicPlayer.getInstance().getPosition() == 3 && feed.records.get(3).getMusic().isPalying());

        // Deletes letters 1 to 7 and keeps only letter 0, so the refresh returns fewer records
        // than the index 3 that is playing.
        for (Letters.Letter letter : letters.subList(1, 8)) {
            server.store.letters.delete(letter);
        }
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();
        // The refresh is requested only once the layout is idle, and the assert checks that
        // autoRefresh accepted it.
        AppTest.until(() -> pull.getState() == RefreshState.None);
        assertTrue(pull.autoRefresh());
        // A size of 3 or less makes index 3 out of range in the new list.
        AppTest.until(() -> !feed.records.isEmpty() && feed.records.size() <= 3);

        // This play is tied to no row, so the feed must handle the player's events with its
        // shorter list, and the test expects position -1.
        MusicPlayer.getInstance().play(server.url() + "music/1.wav", false);
        AppTest.until(() -> MusicPlayer.getInstance().isPlaying());
        assertEquals(-1, MusicPlayer.getInstance().getPosition());
    }
}
