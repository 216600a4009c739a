package com.dornelio.mimi.ui.fragment.recommend;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.ui.activity.main.MainActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Store;

/** J27: when the feed stops scrolling, the music of the row in view plays and the row is marked playing. */
@RunWith(RobolectricTestRunner.class)
public class ListAutoplayTest {

    @Test
    public void theMusicOfTheRowInViewPlaysWhenTheListStops() throws Exception {
        ApiServer server = AppTest.server();
        AppTest.signedIn(server, "13600001111");
        Store.User author = server.store.signedInUser("13600002222");
        for (int i = 0; i < 8; i++) {
            server.store.letters.write(author, "有音乐的信" + i).musicUrl = server.url() + "music/1.wav";
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommedFragment[] feed = new RecommedFragment[1];
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof RecommedFragment) {
                    feed[0] = (RecommedFragment) child;
                }
            }
        }
        RecyclerView list = feed[0].recyclerView;
        AppTest.until(() -> list.findViewHolderForAdapterPosition(0) != null);

        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        list.scrollBy(0, 5);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);

        AppTest.until(() -> MusicPlayer.getInstance().getPosition() == 0 && feed[0].records.get(0).getMusic().isPalying());
        assertTrue(MusicPlayer.getInstance().isPlaying());
    }
}
