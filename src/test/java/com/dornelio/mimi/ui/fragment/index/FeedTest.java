/*
 * Seeds letters by one author into the stub store, then opens the main screen and reads the rows
 * of the index tab's two feed pages. feed switches the index pager to a page and finds that page's
 * list. rowText scrolls a row into view and waits for it to be bound before reading a text view
 * from it. Each test writes its letters before openMain, so they are already in the store when the
 * screen first asks for them.
 */
package com.dornelio.mimi.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.fragment.hot.HotFragment;
import com.dornelio.mimi.ui.fragment.recommend.RecommedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/**
 * The public feeds of the main screen's first tab: 信之海 with the hot letters after it, the
 * pinned letters, likes, and a feed whose server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private ApiServer server;
    private Store.User author;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTest.server();
        AppTest.signedIn(server, "13600001111");
        author = server.store.signedInUser("13600002222");
    }

    private Letters.Letter letter(String text) {
        return server.store.letters.write(author, text);
    }

    /** The list of the index tab's page at this position: 0 信之海, 1 热门. */
    private RecyclerView feed(int page) {
        ((ViewPager) main.findViewById(R.id.vp_index)).setCurrentItem(page);
        // Page 0 is looked up as RecommedFragment and any other page as HotFragment. The first
        // match among the tabs' child fragments is returned, and no match fails the test.
        Class<?> type = page == 0 ? RecommedFragment.class : HotFragment.class;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String rowText(RecyclerView list, int row, int id) {
        // A row off screen has no view holder, so it is scrolled to and waited for first.
        list.scrollToPosition(row);
        AppTest.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void indexFeedShowsPublicLettersThenTheHotOnes() {
        letter("第一封公开信");
        // The second letter gets one like, and the assertions below expect it among the hot rows.
        // The third letter is kept off the index with isInIndex 0.
        letter("第二封公开信").likes.add("10009");
        letter("不公开的信").isInIndex = 0;
        openMain();
        RecyclerView list = feed(0);
        // Rows 0 and 1 hold the two index letters in reverse order of writing. Row 2 shows the
        // liked letter again after them, and row 3 is not checked.
        AppTest.until(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("第二封公开信", rowText(list, 0, R.id.index_item_context));
        assertEquals("第一封公开信", rowText(list, 1, R.id.index_item_context));
        assertEquals("第二封公开信", rowText(list, 2, R.id.index_item_context));
        assertEquals("ID:" + author.id, rowText(list, 1, R.id.use_id));
    }

    @Test
    public void hotTabShowsThePinnedLetters() {
        letter("普通的信");
        // The pin expires one hour (3600000 ms) from now, so it is still in force, and the hot
        // page must list only this letter.
        letter("置顶的信").betopExpireTime = System.currentTimeMillis() + 3600000L;
        openMain();
        RecyclerView list = feed(1);
        AppTest.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("置顶的信", rowText(list, 0, R.id.index_item_context));
    }

    @Test
    public void aLikeShowsAtOnceAndCountsOnce() {
        Letters.Letter liked = letter("给我点赞");
        openMain();
        RecyclerView list = feed(0);
        AppTest.until(() -> list.getAdapter().getItemCount() == 2);
        // Reading the row first scrolls to it and waits until it is bound, so the like button
        // exists when it is clicked.
        rowText(list, 0, R.id.item_zan_tv);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_zan).performClick();
        // The count is checked right after the click with no wait, so the row must show 1 before
        // the server answers.
        assertEquals("1", rowText(list, 0, R.id.item_zan_tv));
        AppTest.until(() -> liked.likes.size() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_zan).performClick();
        // A second like is refused with a toast, and the server still holds exactly one like.
        AppTest.until(() -> "该内容您已点赞".equals(AppTest.toast()));
        assertEquals(1, liked.likes.size());
    }

    @Test
    public void aFeedWhoseServerIsDownShowsItsErrorAndRetries() {
        // Ten letters give the feed at least ten rows to wait for, both before the failure and
        // after the retry.
        for (int i = 0; i < 10; i++) {
            letter("稍后可见的信" + i);
        }
        openMain();
        RecyclerView list = feed(0);
        AppTest.until(() -> list.getAdapter().getItemCount() >= 10);
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();
        // The first load must have settled to state None before the server goes down, so that
        // autoRefresh, asserted to return true, starts a fresh refresh against the down server.
        AppTest.until(() -> pull.getState() == RefreshState.None);
        server.setDown(true);
        assertTrue(pull.autoRefresh());
        // The list's parent is the refresh layout, and its grandparent is the feed view that holds
        // the retry button. The failed load must hide the refresh layout and show that button.
        View feed = (View) list.getParent().getParent();
        View refresh = (View) list.getParent();
        AppTest.until(() -> feed.findViewById(R.id.loading_refreash_btn) != null
                && refresh.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.loading_refreash_btn).getVisibility());
        // The refresh settles again before the server comes back and retry is clicked.
        AppTest.until(() -> pull.getState() == RefreshState.None);
        server.setDown(false);
        feed.findViewById(R.id.loading_refreash_btn).performClick();
        AppTest.until(() -> list.getAdapter().getItemCount() >= 10 && refresh.getVisibility() == View.VISIBLE);
        View retry = feed.findViewById(R.id.loading_refreash_btn);
        // After a good retry, the button is either gone from the tree or not shown.
        assertTrue(retry == null || !retry.isShown());
    }
}
