/*
 * Checks HenJSearchActivity against two impressions by another user: 小明 with sex "1" and 小红 with
 * sex "0". A search opens HenJResultActivity with the form in the "map" extra, and its list holds
 * only matches. A form without a contact or without a sex starts nothing and shows a toast.
 */
package com.dornelio.mimi.function.henj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Store;

/** The search form is checked, then the results screen lists what matches its fields, or says none does. */
@RunWith(RobolectricTestRunner.class)
public class HenJSearchTest {

    private ApiServer server;
    private HenJSearchActivity search;

    @Before
    public void setUp() throws Exception {
        server = AppTest.server();
        AppTest.signedIn(server, "13600003333");
        Store.User author = server.store.signedInUser("13600004444");
        HenJTests.record(server, author, "name", "小明", "sex", "1", "letterContent", "小明的痕迹");
        HenJTests.record(server, author, "name", "小红", "sex", "0", "letterContent", "小红的痕迹");
        search = Robolectric.buildActivity(HenJSearchActivity.class).setup().get();
    }

    /**
     * ccv_sex opens a dialog whose option is found on the window by its text.
     */
    private void pickSex(String sex) {
        search.findViewById(R.id.ccv_sex).performClick();
        HenJTests.withText(search.getWindow().getDecorView(), sex).performClick();
    }

    /**
     * Fills only the name, presses search and waits for HenJResultActivity to be started.
     */
    private HenJResultActivity searchFor(String name) {
        ((EditText) search.findViewById(R.id.icv_name).findViewById(R.id.et_input)).setText(name);
        search.findViewById(R.id.search).performClick();
        return AppTest.opens(HenJResultActivity.class);
    }

    @Test
    public void theResultsMatchTheFormOrSayNothingWasFound() {
        pickSex("男");
        HenJResultActivity found = searchFor("小明");
        Map<String, String> filters = new HashMap<>();
        filters.put("name", "小明");
        filters.put("sex", "1");
        // Only filled fields reach the map, with 男 sent as "1"; of the two impressions only 小明's
        // matches, so the list has one row.
        assertEquals(filters, found.getIntent().getSerializableExtra("map"));
        RecyclerView list = found.findViewById(R.id.recyclerView);
        AppTest.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小明的痕迹", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.index_item_context)).getText().toString());

        // The same form, its sex still chosen, searched for a name no impression has, shows
        // 未找到相关数据 in the loading frame.
        HenJResultActivity none = searchFor("小刚");
        AppTest.until(() -> HenJTests.withText(none.findViewById(R.id.frameLayout4Loading), "未找到相关数据") != null);
        View empty = HenJTests.withText(none.findViewById(R.id.frameLayout4Loading), "未找到相关数据");
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aFormWithoutAContactIsRefused() {
        pickSex("女");
        // The contact check comes before the sex check. A form with only a sex names the four
        // contact fields, a fresh form with only a QQ number asks for the sex, and neither starts
        // an activity.
        search.findViewById(R.id.search).performClick();
        AppTest.until(() -> "名字、手机号、微信号、QQ号必须填写一项".equals(AppTest.toast()));
        assertNull(AppTest.nextStarted());

        HenJSearchActivity again = Robolectric.buildActivity(HenJSearchActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.icv_qq).findViewById(R.id.et_input)).setText("12345");
        again.findViewById(R.id.search).performClick();
        AppTest.until(() -> "请选择性别".equals(AppTest.toast()));
        assertNull(AppTest.nextStarted());
    }
}
