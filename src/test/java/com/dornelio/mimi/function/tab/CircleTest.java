/*
 * Tests the circle pages that MQFragment shows inside MainActivity. setUp gets a server and signs
 * in a user. Each test writes letters into the server's store with circleLetter before calling
 * openCircles, which builds MainActivity, opens the 密圈 tab, and waits until the pager holds 8
 * circle pages. list picks the RecyclerView of the pager's current page, and rowText reads one
 * row's text, giving null when there is no row at that position. The delete test long-presses its
 * own letter, confirms, and checks both the server's store and the list.
 */
package com.dornelio.mimi.function.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/** The circles page of the main screen, a circle's letters, and deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * Created in setUp, as is user; main and page stay null until openCircles has run.
     */
    private ApiServer server;
    private Store.User user;
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13600001111");
    }

    /**
     * The fields below are set on the letter that write returned; isInIndex 0 and circleId tie it
     * to one circle.
     */
    private Letters.Letter circleLetter(Store.User author, String circleId, String text) {
        Letters.Letter letter = server.store.letters.write(author, text);
        letter.isInIndex = 0;
        letter.circleId = circleId;
        // The region matches the reader's default city named in openCircles' comment.
        letter.region = "上海";
        return letter;
    }

    /** Opens the 密圈 tab (the reader's city is the app's default, 上海) and waits for its circle tabs; returns the circle pages' pager. */
    private ViewPager openCircles() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = AppTest.openTab(main, "密圈", MQFragment.class).getView();
        ViewPager circles = page.findViewById(R.id.vp_index);
        // The circle tabs arrive after the page opens, so the test waits until all 8 pages are
        // present.
        AppTest.until(() -> circles.getAdapter().getCount() == 8);
        return circles;
    }

    private RecyclerView list(ViewPager circles) {
        // Rows are read from whichever page the pager currently shows, so a tab change must come
        // before this call.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) circles.getAdapter()).getItem(circles.getCurrentItem());
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static String rowText(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null when no row is bound at that position, so
        // null means there is no such row.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.index_item_context)).getText().toString();
    }

    @Test
    public void aCircleShowsItsOwnLetters() {
        Store.User other = server.store.signedInUser("13600002222");
        circleLetter(other, "4", "情感的信");
        circleLetter(other, "5", "职场的信");
        ViewPager circles = openCircles();
        // The pager starts on page 3, titled 情感; there the letter with circle id 4 shows and the
        // one with id 5 does not.
        assertEquals(3, circles.getCurrentItem());
        assertEquals("情感", circles.getAdapter().getPageTitle(3).toString());
        RecyclerView list = list(circles);
        AppTest.until(() -> "情感的信".equals(rowText(list, 0)));
        // Null at position 1 shows the list holds only the one letter.
        assertNull(rowText(list, 1));
    }

    @Test
    public void ownCircleLetterIsDeletedFromMine() {
        Letters.Letter mine = circleLetter(user, "6", "我写的信");
        ViewPager circles = openCircles();
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView list = list(circles);
        AppTest.until(() -> "我写的信".equals(rowText(list, 0)));
        // The long press opens a menu; it attaches to the window, so delete_tv is looked up from
        // the decor view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performLongClick();
        AppTest.until(() -> main.getWindow().getDecorView().findViewById(R.id.delete_tv) != null);
        main.getWindow().getDecorView().findViewById(R.id.delete_tv).performClick();
        AppTest.until(() -> main.getWindow().getDecorView().findViewById(R.id.tv_title) != null);
        assertEquals("删除成功", ((TextView) main.getWindow().getDecorView().findViewById(R.id.tv_title)).getText().toString());
        // The letter must be gone from the server's store, and not only from the list.
        assertNull(server.store.letters.byId(mine.letterId));
        AppTest.until(() -> list.getAdapter().getItemCount() == 0);
    }
}
