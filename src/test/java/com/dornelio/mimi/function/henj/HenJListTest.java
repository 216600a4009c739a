/*
 * Checks the impressions tab of MainActivity against the test server. An impression recorded by
 * another user is listed with its letter text. The row's buttons like the letter, answer its
 * author by letter and open the report tip.
 */
package com.dornelio.mimi.function.henj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.activity.write.WriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/** The impressions tab lists what was recorded; a row is liked, answered by letter and reported. */
@RunWith(RobolectricTestRunner.class)
public class HenJListTest {

    @Test
    public void recordedImpressionsAreListedLikedAnsweredAndReported() throws Exception {
        ApiServer server = AppTest.server();
        Store.User reader = AppTest.signedIn(server, "13600001111");
        Store.User author = server.store.signedInUser("13600002222");
        // A second user records the impression, so the reply can be checked to go to that author
        // and not to the reader.
        HenJTests.record(server, author, "name", "小明", "sex", "1", "tags", "1,", "letterContent", "他笑起来很好看");

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = HenJTests.tracesTab(host);
        AppTest.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("他笑起来很好看", ((TextView) row.findViewById(R.id.index_item_context)).getText().toString());

        // A like reaches the server as the reader's id in the letter's likes and then shows as 1爱心
        // on the first row.
        row.findViewById(R.id.ll_aixin).performClick();
        Letters.Letter letter = server.store.letters.byId(server.store.impressions.newestFirst().get(0).letterId);
        AppTest.until(() -> letter.likes.contains(reader.id));
        AppTest.until(() -> "1爱心".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_aixin)).getText()));

        // The row is taken from the list again after the like, before its other buttons are
        // pressed.
        row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ll_huixin).performClick();
        Intent reply = AppTest.opens(WriteActivity.class).getIntent();
        assertEquals(author.id, reply.getStringExtra("reUserId"));

        // ll_zhuanfa opens a popup on the window that holds tip_tv.
        row.findViewById(R.id.ll_zhuanfa).performClick();
        AppTest.until(() -> host.getWindow().getDecorView().findViewById(R.id.tip_tv) != null);
        assertTrue(host.getWindow().getDecorView().findViewById(R.id.tip_tv).isShown());
    }
}
