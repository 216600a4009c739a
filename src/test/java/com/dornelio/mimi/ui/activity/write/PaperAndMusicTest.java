package com.dornelio.mimi.ui.activity.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.wallpaper.WallpaperActivity;
import com.dornelio.mimi.ui.fragment.mibiwallpaper.MibiWallpaperFragment;
import com.dornelio.mimi.ui.fragment.vipwallpaper.VipWallpaperFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;

/**
 * J24: the writing paper, a VIP paper refused to a non-VIP; J25: the background music list.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperAndMusicTest {

    private WriteActivity write;

    @Before
    public void setUp() {
        ApiServer server = AppTest.server();
        AppTest.signedIn(server, "13500003333");
        write = Robolectric.buildActivity(WriteActivity.class).setup().get();
    }

    private RecyclerView papers(WallpaperActivity wallpaper, Class<? extends Fragment> type) {
        for (Fragment page : wallpaper.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void pick(RecyclerView list) {
        AppTest.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void aPaperIsChosenForTheLetterAndAVipPaperNeedsVip() {
        write.findViewById(R.id.ll_paper).performClick();
        WallpaperActivity wallpaper = AppTest.opens(WallpaperActivity.class);

        wallpaper.findViewById(R.id.tv_wait_take).performClick();
        pick(papers(wallpaper, VipWallpaperFragment.class));
        wallpaper.findViewById(R.id.btn_use).performClick();
        AppTest.until(() -> wallpaper.getWindow().getDecorView().findViewById(R.id.btn_sure) != null);
        TextView message = wallpaper.getWindow().getDecorView().findViewById(R.id.title);
        assertEquals("您不是VIP，无法选择VIP壁纸", message.getText().toString());
        wallpaper.onBackPressed();

        wallpaper.findViewById(R.id.tv_wait_collect).performClick();
        pick(papers(wallpaper, MibiWallpaperFragment.class));
        wallpaper.findViewById(R.id.btn_use).performClick();
        assertTrue(wallpaper.isFinishing());
        assertEquals(1, write.wid);
        assertEquals("3", write.widPrice);
    }

    @Test
    public void theMusicListComesFromTheServerAndAChosenSongGoesWithTheLetter() {
        write.findViewById(R.id.ll_choose_music).performClick();
        AppTest.until(() -> write.getWindow().getDecorView().findViewById(R.id.choose_recycleview) != null);
        RecyclerView songs = write.getWindow().getDecorView().findViewById(R.id.choose_recycleview);
        AppTest.until(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 3
                && songs.findViewHolderForAdapterPosition(1) != null);
        View second = songs.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("旧信", ((TextView) second.findViewById(R.id.music_name)).getText().toString());
        second.performClick();
        assertEquals("2", write.musicId);
    }
}
