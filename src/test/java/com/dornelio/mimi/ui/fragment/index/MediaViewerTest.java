/*
 * Writes one letter with one photo file into the stub store and opens the main screen. It then
 * clicks the photo in the first row of the 信之海 feed and checks the image pager screen this starts.
 * The pager receives its photos as a parcelable list under image_urls, and its indicator shows the
 * position over the count.
 */
package com.dornelio.mimi.ui.fragment.index;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.imagebrowser.ImagePagerActivity;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.fragment.recommend.RecommedFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;

/**
 * A letter's photo opens full screen from its feed row.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {

    @Test
    public void aPhotoOpensFullScreen() {
        ApiServer server = AppTest.server();
        AppTest.signedIn(server, "13400003333");
        Letters.Letter letter = server.store.letters.write(server.store.signedInUser("13400004444"), "有照片的信");
        letter.files.add(new Letters.FileInfo(server.url() + "files/F9.jpg", 1, 400, 300));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed list is found among the tabs' child fragments; if several RecommedFragments
        // matched, the last one would be used.
        RecyclerView list = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof RecommedFragment) {
                    list = child.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        RecyclerView feed = list;
        AppTest.until(() -> feed.getAdapter().getItemCount() > 0 && feed.findViewHolderForAdapterPosition(0) != null);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.single_iv).performClick();

        ImagePagerActivity pager = AppTest.opens(ImagePagerActivity.class);
        // The started screen's intent carries the row's files. The one URL written above must come
        // through unchanged, and with one photo the indicator reads 1/1.
        ArrayList<TopBean.RecordsBean.FileinfosBean> shown = pager.getIntent().getParcelableArrayListExtra("image_urls");
        assertEquals(server.url() + "files/F9.jpg", shown.get(0).getFileUrl());
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
    }
}
