/*
 * Exercises the product page, search with its history, and the message list under Robolectric,
 * checking both rendered text and the rows written to server.store(). Lists page by calling
 * onPullUpToRefresh directly and then polling the adapter count with await. In the search test,
 * history is shared between separate SearchActivity instances, so clearing it also empties a later
 * fresh instance.
 */
package com.galtaren.meirang.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.MessageActivity;
import com.galtaren.meirang.widget.tag.FlowTagLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page with its reviews, search with its history, and the system messages. */
public class ProductScreensTest extends AppTestCase {

    /**
     * Counts through getRefreshableView, the ListView that PullToRefreshListView wraps.
     */
    static int rows(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView().getAdapter().getCount();
    }

    /** Pulls the list up, as a user asking for the next page. */
    static void pullUp(BaseActivity activity, int id) {
        activity.onPullUpToRefresh((PullToRefreshListView) activity.findViewById(id));
    }

    private static Intent productIntent(int id) {
        ProductBean bean = new ProductBean();
        bean.setId(id);
        return new Intent().putExtra("", bean);
    }

    @Test
    public void productPageShowsReviewsCartFavouriteAndShare() {
        // Logs in as user 2, whose cart, favourites and history rows the checks below select by
        // uid 2.
        login(2);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, productIntent(1)).setup();
        OrderDetailActivity page = controller.get();
        await(() -> "红颜草莓".equals(text(page, R.id.tv_product_name)));
        assertEquals("￥29.90", text(page, R.id.tv_product_price));
        assertEquals("￥39.90", text(page, R.id.tv_product_oprice)); // the original price, struck through
        assertEquals("已售107份", text(page, R.id.tv_product_sale));
        assertEquals(2, ((android.widget.LinearLayout) page.findViewById(R.id.lv_detail_pic)).getChildCount());
        // The cart badge reads 1 before the add below and 2 after it.
        assertEquals("1", text(page, R.id.tv_shopping_count));
        ListView reviews = page.findViewById(R.id.lv_detail_evalute);
        await(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == 10);
        // Selecting the second tab makes the more-reviews link visible.
        page.tabDetail.getTabAt(1).select();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_more).getVisibility());

        // like the newest review (id 12), once
        View row = reviews.getAdapter().getView(0, null, reviews);
        // Row 0 is the newest review, id 12, whose fabulous count must go from the stored value to
        // 1.
        click(row.findViewById(R.id.tv_zan));
        await(() -> "点赞成功！！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().find("evaluations", 12).getIntValue("fabulous"));

        click(page.findViewById(R.id.tv_add_cart));
        await(() -> "2".equals(text(page, R.id.tv_shopping_count)));
        assertEquals(2, server.store().where("shopping_car", r -> r.getIntValue("uid") == 2 && r.getIntValue("productId") == 1).get(0).getIntValue("num"));

        click(page.findViewById(R.id.iv_collect));
        await(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().where("collections", r -> r.getIntValue("uid") == 2 && r.getIntValue("productId") == 1).size());
        // Opening the product page also records a history row for user 2 with product 1.
        assertTrue(server.store().where("foot", r -> r.getIntValue("uid") == 2).get(0).getIntValue("productId") == 1);

        click(page.findViewById(R.id.iv_share));
        // Sharing goes through a chooser whose EXTRA_INTENT holds the real share intent; its text
        // ends with a register link carrying uid 2.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("register/view?uid=2"));

        click(page.findViewById(R.id.tv_more));
        Intent more = shadowOf(page).getNextStartedActivity();
        MoreEvaluteActivity all = Robolectric.buildActivity(MoreEvaluteActivity.class, more).setup().get();
        await(() -> rows(all, R.id.pl_more) == 10);
        pullUp(all, R.id.pl_more);
        // Pulling up loads the remaining 2 of 12 reviews.
        await(() -> rows(all, R.id.pl_more) == 12);
        controller.pause().stop().destroy();
    }

    @Test
    public void searchKeepsItsHistoryUntilCleared() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        await(() -> rows(search, R.id.pl_search) == 10);
        search.onPullUpToRefresh(search.findViewById(R.id.pl_search));
        await(() -> rows(search, R.id.pl_search) == 12);
        EditText box = search.findViewById(R.id.edt_search);
        box.setText("橘");
        // Enter runs the search and records 橘 as a single history tag.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> rows(search, R.id.pl_search) == 1);
        assertEquals(1, ((FlowTagLayout) search.findViewById(R.id.tag_search)).getChildCount());
        // Destroying this instance before opening another shows that history outlives the screen.
        controller.pause().stop().destroy();

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowTagLayout tags = again.findViewById(R.id.tag_search);
        assertEquals("橘", ((TextView) tags.getChildAt(0)).getText().toString());
        await(() -> rows(again, R.id.pl_search) == 10);
        // Clicking a history tag reruns that search, narrowing the list to 1 row.
        click(tags.getChildAt(0));
        await(() -> rows(again, R.id.pl_search) == 1);
        click(again.findViewById(R.id.tv_clear));
        assertEquals(0, tags.getChildCount());
        // A third fresh instance also has no tags, so the clear removed the stored history, not
        // just the views.
        assertEquals(0, Robolectric.buildActivity(SearchActivity.class).setup().get().<FlowTagLayout>findViewById(R.id.tag_search).getChildCount());
    }

    @Test
    public void messagesComePageByPage() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> rows(messages, R.id.pl_message) == 10);
        pullUp(messages, R.id.pl_message);
        // 13 messages arrive as 10 and then 3; one more pull-up finds nothing and shows a toast.
        await(() -> rows(messages, R.id.pl_message) == 13);
        pullUp(messages, R.id.pl_message);
        await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
