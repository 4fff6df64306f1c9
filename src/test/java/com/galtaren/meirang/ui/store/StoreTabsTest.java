/*
 * Drives the store, fruit-card and cart tabs of the main screen under Robolectric against the fake
 * server held by AppTestCase, using clicks and the helpers inherited from it. Each test opens
 * MainActivity on one tab and reaches the fragment by its tag, or by its index among the store's
 * child fragments. It then waits for server data to fill the views before clicking. Screens a
 * click starts are read back from the Intent the host recorded, and some are then built from that
 * Intent to inspect what they load. Side effects are checked in toasts and in the rows of
 * server.store().
 */
package com.galtaren.meirang.ui.store;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.WebActivity;
import com.galtaren.meirang.ui.fragment.StoreFragment;
import com.galtaren.meirang.ui.fragment.store.TheMonthFragment;
import com.galtaren.meirang.ui.order.PayActivity;
import com.galtaren.meirang.ui.order.SureOrderActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store tab (this month's products and pre-orders), the fruit-card tab and the cart tab. */
public class StoreTabsTest extends AppTestCase {

    @Test
    public void monthProductsPageByPageAndTheBanner() {
        // Tab index 1 is the store; its fragment is found under the tag store_page, and its first
        // child fragment is this month's product list.
        AppCompatActivity host = mainOnTab(1);
        StoreFragment store = (StoreFragment) host.getSupportFragmentManager().findFragmentByTag("store_page");
        TheMonthFragment month = (TheMonthFragment) store.getChildFragmentManager().getFragments().get(0);
        PullToRefreshListView goods = month.getView().findViewById(R.id.plv_goods);
        // Counts are taken on the inner ListView, and each expected count has one row beyond the
        // products, so a first page of ten products shows 11.
        ListView list = goods.getRefreshableView();
        await(() -> list.getAdapter().getCount() == 10 + 1);
        // Pulling up asks for the next page, which holds two products here, so the list grows from
        // 10 + 1 to 12 + 1 rather than being replaced.
        month.onPullUpToRefresh(goods);
        await(() -> list.getAdapter().getCount() == 12 + 1);

        // The Banner keeps its slides in a ViewPager as child 0; instantiateItem hands back a
        // slide's view without scrolling to it.
        ViewPager pages = (ViewPager) ((Banner) month.getView().findViewById(R.id.banner)).getChildAt(0);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        View first = (View) pages.getAdapter().instantiateItem(pages, 0);
        click(first);
        // The first slide carries a product, so it opens OrderDetailActivity with that
        // ProductBean, id 1, under the empty extra key.
        assertEquals(1, next(host, OrderDetailActivity.class).<ProductBean>getParcelableExtra("").getId());
        click((View) pages.getAdapter().instantiateItem(pages, 1));
        // The second slide links out: WebActivity is built from the Intent that was started and
        // then set up, so the shadow WebView reports the URL it was told to load.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(host, WebActivity.class)).setup().get();
        assertEquals("http://www.example.com/spring", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        // The search field belongs to the store page itself, not to the month list, and it opens
        // SearchActivity.
        click(store.getView().findViewById(R.id.tv_search));
        next(host, SearchActivity.class);
    }

    @Test
    public void monthProductsPulledUpBeforeTheirFirstPageHaveNoMore() {
        // With the server offline no first page arrives, and pulling up at that point still gives
        // the no-more-data toast.
        offline();
        StoreFragment store = (StoreFragment) mainOnTab(1).getSupportFragmentManager().findFragmentByTag("store_page");
        TheMonthFragment month = (TheMonthFragment) store.getChildFragmentManager().getFragments().get(0);
        month.onPullUpToRefresh(month.getView().findViewById(R.id.plv_goods));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preOrderQuantityBuyNowAndFavourite() {
        AppCompatActivity host = mainOnTab(1);
        StoreFragment store = (StoreFragment) host.getSupportFragmentManager().findFragmentByTag("store_page");
        ((ViewPager) store.getView().findViewById(R.id.vp_store)).setCurrentItem(1);
        // Switching the store's pager to page 1 creates the pre-order fragment; idling the main
        // looper runs the queued fragment work so that its view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View prepare = store.getChildFragmentManager().getFragments().get(1).getView();
        await(() -> "大连樱桃".equals(text(prepare, R.id.tv_shop_name)));
        // The count starts at 1, so two adds and one reduce leave 2, one step per click.
        click(prepare.findViewById(R.id.iv_add));
        click(prepare.findViewById(R.id.iv_add));
        click(prepare.findViewById(R.id.iv_reduce));
        assertEquals("2", text(prepare, R.id.tv_shop_count));
        // Buy now skips the cart: SureOrderActivity gets a single OrderBean line with that
        // quantity and the pre-order product, id 13 with type 1.
        click(prepare.findViewById(R.id.btn_now_buy));
        List<OrderBean> lines = next(host, SureOrderActivity.class).getParcelableArrayListExtra("");
        assertEquals(2, lines.get(0).getNum());
        assertEquals(13, lines.get(0).getProduct().getId());
        assertEquals(1, lines.get(0).getProduct().getType());

        // The collect icon sits on the first page of the product's image pager; both the toast and
        // a collections row for user 1 on the server show that the favourite was saved.
        ViewPager carousel = prepare.findViewById(R.id.vp_img);
        click(((ViewGroup) carousel.getChildAt(0)).findViewById(R.id.iv_shop_collect));
        await(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().where("collections", r -> r.getIntValue("uid") == 1).size());
    }

    @Test
    public void fruitCardsDescriptionCalendarAndBuying() {
        // Tab index 2 holds the fruit cards under the tag pre_page, with one section each for
        // year, month and quarter cards.
        AppCompatActivity host = mainOnTab(2);
        View cards = host.getSupportFragmentManager().findFragmentByTag("pre_page").getView();
        ViewGroup year = cards.findViewById(R.id.ll_year);
        ViewGroup month = cards.findViewById(R.id.ll_month);
        ViewGroup quarter = cards.findViewById(R.id.ll_quarter);
        // Each section must get its one card from the server before names are checked; the three
        // buttons below all belong to the year card.
        await(() -> year.getChildCount() == 1 && month.getChildCount() == 1 && quarter.getChildCount() == 1);
        assertEquals("月度鲜果卡", text(month, R.id.tv_card_name));
        assertEquals("季度鲜果卡", text(quarter, R.id.tv_card_name));

        click(year.findViewById(R.id.tv_card_explain));
        // VipDescriptActivity is built from the started Intent so that its description text, 48
        // weekly deliveries for the year card, can be read.
        VipDescriptActivity descript = Robolectric.buildActivity(VipDescriptActivity.class, next(host, VipDescriptActivity.class)).setup().get();
        assertEquals("一年内每周配送一次应季鲜果，共48次。", text(descript.getWindow().getDecorView(), R.id.tv_des));

        click(year.findViewById(R.id.tv_card_calendar));
        // The fruit calendar lists one row per month, 12 in all.
        FruitCalendarActivity calendar = Robolectric.buildActivity(FruitCalendarActivity.class, next(host, FruitCalendarActivity.class)).setup().get();
        ListView months = calendar.findViewById(R.id.lv_calendar);
        await(() -> months.getAdapter().getCount() == 12);

        click(year.findViewById(R.id.btn_card_buy));
        // Buying creates an order on the server first, so the test waits for PayActivity to be
        // started; the CommitResult it gets carries the price, 2099.0, and an order id whose row
        // records card 3.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CommitResult order = next(host, PayActivity.class).getParcelableExtra("");
        assertEquals(2099.0, order.getPrice(), 0.001);
        assertEquals(3, server.store().find("orders", order.getId()).getIntValue("cardId"));
    }

    @Test
    public void cartTotalsQuantitiesDeleteAndSettle() {
        // Tab index 3 is the cart, tagged cart_page; it starts with two lines and none selected,
        // so settling at once is refused with a toast.
        AppCompatActivity host = mainOnTab(3);
        View cart = host.getSupportFragmentManager().findFragmentByTag("cart_page").getView();
        ListView lines = cart.findViewById(R.id.lv_shop);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        click(cart.findViewById(R.id.tv_cart_settle));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // A row is taken from the adapter for each click, so an index always means the line
        // currently at that position; after the delete below, index 0 is the former second line.
        View orange = lines.getAdapter().getView(0, null, lines);
        click(orange.findViewById(R.id.iv_selcet));
        // Selecting the first line alone totals 70.00; selecting all adds the second line, 106.80
        // − 70.00 = 36.80, and postage of 10.00 is shown separately.
        assertEquals("合计:￥70.00", text(cart, R.id.tv_all_money));
        click(cart.findViewById(R.id.cb_all_check));
        assertEquals("合计:￥106.80", text(cart, R.id.tv_all_money));
        assertEquals("邮费：￥10.00", text(cart, R.id.tv_sale_money));

        // Adding on the second line, shopping_car row 2, reaches the server; the test waits for
        // its stored num to become 2, and the settle label then counts 4.
        click(lines.getAdapter().getView(1, null, lines).findViewById(R.id.iv_add));
        await(() -> server.store().find("shopping_car", 2).getIntValue("num") == 2);
        assertEquals("去结算(4)", text(cart, R.id.tv_cart_settle));
        // Deleting the first line removes shopping_car row 1 on the server and leaves one line in
        // the list.
        click(lines.getAdapter().getView(0, null, lines).findViewById(R.id.btn_delete));
        await(() -> lines.getAdapter().getCount() == 1);
        assertTrue(server.store().find("shopping_car", 1) == null);

        click(cart.findViewById(R.id.tv_cart_settle));
        // Settling from the cart marks the Intent with cart=true and passes the remaining line,
        // now at quantity 2.
        Intent settle = next(host, SureOrderActivity.class);
        assertTrue(settle.getBooleanExtra("cart", false));
        assertEquals(2, settle.<OrderBean>getParcelableArrayListExtra("").get(0).getNum());

        // minus takes one off; at one it deletes the line
        click(lines.getAdapter().getView(0, null, lines).findViewById(R.id.iv_reduce));
        await(() -> server.store().find("shopping_car", 2).getIntValue("num") == 1);
        click(lines.getAdapter().getView(0, null, lines).findViewById(R.id.iv_reduce));
        await(() -> lines.getAdapter().getCount() == 0);
        assertTrue(server.store().find("shopping_car", 2) == null);
    }
}
