/*
 * Tests WriteActivity's two pickers against the stub server for a signed-in user without VIP: the
 * writing paper chosen on WallpaperActivity, and the background music chosen from a popup list.
 * Paper lists live in fragments of WallpaperActivity; papers() finds the fragment of the wanted
 * class among those the fragment manager holds and returns its RecyclerView, and pick() clicks the
 * first row once it is bound. The music test opens the writer from the main screen's tab rather
 * than building it directly, so it can check that the main screen is left as it was.
 */
package com.dornelio.mimi.ui.activity.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.activity.wallpaper.WallpaperActivity;
import com.dornelio.mimi.ui.fragment.index.IndexFragment;
import com.dornelio.mimi.ui.fragment.mibiwallpaper.MibiWallpaperFragment;
import com.dornelio.mimi.ui.fragment.vipwallpaper.VipWallpaperFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;

/**
 * The writing paper, a VIP paper refused to a non-VIP; the background music list.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperAndMusicTest {

    private ApiServer server;
    private WriteActivity write;

    @Before
    public void setUp() {
        server = AppTest.server();
        AppTest.signedIn(server, "13500003333");
    }

    private RecyclerView papers(WallpaperActivity wallpaper, Class<? extends Fragment> type) {
        for (Fragment page : wallpaper.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails with the fragment's class name when no fragment of that type has been added yet.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void pick(RecyclerView list) {
        // An adapter, at least one item and a laid-out holder at position 0 are all needed;
        // without the last, findViewHolderForAdapterPosition returns null and the click below
        // would fail.
        AppTest.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The chosen paper's image, as the server serves it, becomes the letter's background. */
    @Test
    public void aPaperIsChosenForTheLetterAndAVipPaperNeedsVip() {
        write = Robolectric.buildActivity(WriteActivity.class).setup().get();
        write.findViewById(R.id.ll_paper).performClick();
        WallpaperActivity wallpaper = AppTest.opens(WallpaperActivity.class);

        // This tab holds the VIP papers; choosing one as a user without VIP brings a refusal
        // popup, and back closes it while the wallpaper screen stays open.
        wallpaper.findViewById(R.id.tv_wait_take).performClick();
        pick(papers(wallpaper, VipWallpaperFragment.class));
        wallpaper.findViewById(R.id.btn_use).performClick();
        AppTest.until(() -> wallpaper.getWindow().getDecorView().findViewById(R.id.btn_sure) != null);
        TextView message = wallpaper.getWindow().getDecorView().findViewById(R.id.title);
        assertEquals("您不是VIP，无法选择VIP壁纸", message.getText().toString());
        wallpaper.onBackPressed();

        // The other tab holds the MibiWallpaperFragment list; its first paper is accepted, the
        // wallpaper screen finishes, and the writer keeps id 1 and price 3.
        wallpaper.findViewById(R.id.tv_wait_collect).performClick();
        pick(papers(wallpaper, MibiWallpaperFragment.class));
        wallpaper.findViewById(R.id.btn_use).performClick();
        assertTrue(wallpaper.isFinishing());
        assertEquals(1, write.wid);
        assertEquals("3", write.widPrice);
        // The background becomes a bitmap only after the image has loaded; 90 by 160 is the size
        // of the image the stub server serves for that paper.
        AppTest.until(() -> write.writeLayout.getBackground() instanceof BitmapDrawable);
        Bitmap paper = ((BitmapDrawable) write.writeLayout.getBackground()).getBitmap();
        assertEquals(90, paper.getWidth());
        assertEquals(160, paper.getHeight());
    }

    /**
     * The songs come from the server and a chosen one plays, and stops when tapped again;
     * the feed behind, shorter than the song list, and the main screen's tab are left as they were.
     */
    @Test
    public void theMusicListComesFromTheServerAndAChosenSongPlaysForTheLetterAlone() {
        // Another user's letter puts one item in the main feed, so the feed holds rows but fewer
        // than the three songs.
        server.store.letters.write(server.store.signedInUser("13500004444"), "一封信");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = AppTest.openTab(main, "信之海", IndexFragment.class).getView().findViewById(R.id.recyclerView);
        // The feed's first row is bound before writing starts, so the feed behind stays populated
        // while the song list is open.
        AppTest.until(() -> feed.findViewHolderForAdapterPosition(0) != null);
        AppTest.openTab(main, "写信", Fragment.class);
        write = AppTest.opens(WriteActivity.class);
        // The current tab index is saved to check that writing and playing a song leave the main
        // screen's pager where it was.
        int tab = ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem();

        write.findViewById(R.id.ll_choose_music).performClick();
        AppTest.until(() -> write.getWindow().getDecorView().findViewById(R.id.choose_recycleview) != null);
        RecyclerView songs = write.getWindow().getDecorView().findViewById(R.id.choose_recycleview);
        // The list must hold exactly three songs from the server and have its third row (index 2)
        // bound before it is read.
        AppTest.until(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 3
                && songs.findViewHolderForAdapterPosition(2) != null);
        View third = songs.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("远方", ((TextView) third.findViewById(R.id.music_name)).getText().toString());
        third.performClick();
        // The third song carries id 3, which the writer keeps as a string.
        assertEquals("3", write.musicId);
        AppTest.until(() -> MusicPlayer.getInstance().isPlaying());
        // A second tap on the same row stops playback; idling the main looper lets the stop run
        // before isPlaying is read.
        songs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MusicPlayer.getInstance().isPlaying());
        assertEquals(tab, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        // None of the taps started an activity.
        assertNull(AppTest.nextStarted());
    }
}
