/*
 * Checks MyUtils' paging into a list adapter, and its money format, under Robolectric with a plain
 * Application. findPage merges one page of records into the adapter and returns the paging state,
 * which the next call gets back and pageHasNext reads together with the page size. Page 1 replaces
 * the rows and later pages append to them. A short or null page makes pageHasNext false.
 */
package com.galtaren.meirang.utils;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.DataList;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyUtilsTest {

    private PullToRefreshListView listView;
    private SimpleBaseAdapter<String> adapter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        listView = new PullToRefreshListView(app, null);
        // Rows are blank TextViews, since only adapter counts and items are checked.
        adapter = new SimpleBaseAdapter<String>(app) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return new TextView(parent.getContext());
            }
        };
        // The list and adapter are wired once per test, with null as the third argument.
        MyUtils.initListView(listView, adapter, null);
    }

    /**
     * page(10, 3) holds r10, r11 and r12, so an item's text shows which page and position it came
     * from.
     */
    private static DataList<String> page(int from, int count) {
        List<String> records = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            records.add("r" + i);
        }
        DataList<String> page = new DataList<>();
        page.setRecords(records);
        return page;
    }

    @Test
    public void pagesAppendUntilAShortPageThenPageOneReplaces() {
        // With no earlier state, page 1 of size 10 fills the adapter and the state records page 1;
        // a full page of ten means another may follow.
        DataList state = MyUtils.findPage(null, 1, 10, listView, adapter, page(0, 10));
        assertEquals(10, adapter.getCount());
        assertEquals(1, state.getPages());
        assertTrue(MyUtils.pageHasNext(state, 10, listView));

        // Page 2 has only 3 records and is appended, giving 10 + 3 = 13 rows ending at r12; it is
        // shorter than the size of 10, so paging ends with the no-more-data toast.
        state = MyUtils.findPage(state, state.getPages() + 1, 10, listView, adapter, page(10, 3));
        assertEquals(13, adapter.getCount());
        assertEquals("r12", adapter.getItem(12));
        assertEquals(2, state.getPages());
        assertFalse(MyUtils.pageHasNext(state, 10, listView));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Asking for page 1 again drops the 13 rows and keeps just the 5 new ones, and the page
        // count goes back to 1.
        state = MyUtils.findPage(state, 1, 10, listView, adapter, page(100, 5));
        assertEquals(5, adapter.getCount());
        assertEquals("r100", adapter.getItem(0));
        assertEquals(1, state.getPages());

        // A null result for page 2 leaves the rows as they were and reports no more pages.
        state = MyUtils.findPage(state, 2, 10, listView, adapter, null);
        assertEquals(5, adapter.getCount());
        assertFalse(MyUtils.pageHasNext(state, 10, listView));
    }

    @Test
    public void skipLeavesOutTheFirstRecordsOfPageOneOnly() {
        // Skip 3 on page 1 drops r0 to r2, leaving 7 rows from r3, yet ten records arrived, so
        // pageHasNext still expects more.
        DataList state = MyUtils.findPage(null, 1, 10, listView, adapter, page(0, 10), 3);
        assertEquals(7, adapter.getCount());
        assertEquals("r3", adapter.getItem(0));
        assertTrue(MyUtils.pageHasNext(state, 10, listView));

        // On page 2 the skip is not applied: all ten records are appended, 7 + 10 = 17, with r10
        // right after the seven rows of page 1.
        MyUtils.findPage(state, 2, 10, listView, adapter, page(10, 10), 3);
        assertEquals(17, adapter.getCount());
        assertEquals("r10", adapter.getItem(7));
    }

    @Test
    public void moneyIsYuanSignAndTwoDecimals() {
        Application app = RuntimeEnvironment.getApplication();
        // There are always two decimals: 3 becomes 3.00, the double sum 0.1 + 0.2
        // (0.30000000000000004) rounds to 0.30, and 1234 gets no grouping separator.
        assertEquals("￥12.50", MyUtils.getMoney(app, 12.5));
        assertEquals("￥3.00", MyUtils.getMoney(app, 3));
        assertEquals("￥0.30", MyUtils.getMoney(app, 0.1 + 0.2));
        assertEquals("￥1234.00", MyUtils.getMoney(app, 1234));
    }
}
