/*
 * Drives the order-related screens under Robolectric, seeding data either through HTTP calls to
 * BaseApi.base_url or directly in server.store(). Tests create orders with order(), which posts
 * order/commit and then rewrites the stored row's status and logisticsNo. Screens are opened
 * either by building an activity or from the intent that the previous screen started. List checks
 * read the list's adapter through rows() and row(). nextPage() calls the pull-up handler and waits
 * for the new row count, while the @Before step empties four tables so that counts and positions
 * start from nothing.
 */
package com.galtaren.meirang.ui.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.bean.order.OrderListBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.H5Activitys;
import com.galtaren.meirang.ui.collection.MyCollectionActivity;
import com.galtaren.meirang.ui.personal.MyFootActivity;
import com.galtaren.meirang.ui.personal.OrderActivity;
import com.galtaren.meirang.ui.sale.CustomerServiceActivity;
import com.galtaren.meirang.ui.sale.SaleServiceActivity;
import com.galtaren.meirang.utils.MyUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, logistics, review, after-sale, history, favourites and customer service. */
public class MyOrderScreensTest extends AppTestCase {
    /**
     * Waybill for which the logistics screen is expected to show a 3-entry trace; an unknown
     * number gets the no-logistics toast instead.
     */
    private static final String WAYBILL = "SF1234567890";

    /**
     * Deletes every row of these four tables before each test, so that counts such as 10, 13 or 11
     * and positions like row 0 depend only on what the test itself creates.
     */
    @Before
    public void clearOrders() {
        for (String table : new String[]{"orders", "after_sales", "collections", "foot"}) {
            for (JSONObject row : server.store().all(table)) {
                server.store().remove(table, row.getIntValue("id"));
            }
        }
    }

    /**
     * setup() runs create, start and resume with the given intent, so the returned activity is
     * fully shown.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A backend call made outside the screens (as other screens of the app make it); its envelope. */
    private static JSONObject answer(String path, String body, String type) throws IOException {
        // With setDoOutput(true), HttpURLConnection sends a POST carrying the body written below.
        HttpURLConnection c = (HttpURLConnection) new URL(BaseApi.base_url + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // Writing the body and then reading the input stream sends the request; getInputStream
        // throws IOException on an error status, which fails the test.
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Requires a CODE of 0, with MSG as the failure message, and returns the data field as raw
     * text. For example, order() parses it to get the new order's id.
     */
    private static String call(String path, String body, String type) throws IOException {
        JSONObject answer = answer(path, body, type);
        assertEquals(answer.getString("MSG"), 0, answer.getIntValue("CODE"));
        return answer.getString("data");
    }

    /** User 1 orders one of a product to address 1 (order/commit), then the shop moves it to {@code status}. */
    private static JSONObject order(int productId, int status, String logisticsNo) throws IOException {
        // The product id is spliced into the JSON text as a string value, so num, productId and
        // uid are strings while addressId and invoice are numbers.
        String data = call("order/commit", "{\"addressId\":1,\"invoice\":0,\"product\":[{\"num\":\"1\",\"productId\":\""
                + productId + "\"}],\"sendTime\":\"2024-05-01 10:00\",\"uid\":\"1\"}", "application/json");
        // Fetches the stored row by the id that order/commit returned, so the test can set its
        // status directly instead of walking it through payment and shipping.
        JSONObject row = server.store().find("orders", JSON.parseObject(data).getIntValue("id"));
        JSONObject values = new JSONObject();
        values.put("status", status);
        values.put("logisticsNo", logisticsNo);
        // Tests later re-read status from this returned object, e.g. expecting 2 after a confirm,
        // so they expect it to reflect the changes the app makes through the backend.
        server.store().update(row, values);
        return row;
    }

    private static Intent with(JSONObject order) {
        // Round-trips the row through JSON into an OrderListBean under the empty-string key, the
        // same key the tests read extras back from.
        return new Intent().putExtra("", JSON.parseObject(order.toJSONString(), OrderListBean.class));
    }

    private static int rows(Activity activity, int id) {
        // Returns -1 while the list has no adapter, so await conditions comparing against a count
        // keep waiting instead of throwing a NullPointerException.
        return list(activity, id).getAdapter() == null ? -1 : list(activity, id).getAdapter().getCount();
    }

    /**
     * Builds a fresh row with no convertView, so the view reflects the adapter's current item and
     * carries the listeners the adapter sets on it.
     */
    private static View row(Activity activity, int id, int position) {
        ListView list = list(activity, id);
        return list.getAdapter().getView(position, null, list);
    }

    /** Picks one photo from the phone for the photo grid, as the picker hands it back; waits for its upload. */
    private static void addPhoto(Activity page) {
        // Clicking cell 0 of the photo grid is expected to start the picker;
        // getNextStartedActivity below returns that picker intent.
        GridView photos = page.findViewById(R.id.gv_photos);
        click(photos.getAdapter().getView(0, null, photos));
        // The picker answers with absolute paths under SELECTED_PHOTOS; the PNG is resolved
        // against the working directory.
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(new File("stubs/server/img/culture/1.png").getAbsolutePath()));
        // receiveResult delivers RESULT_OK with the picked paths to the page's onActivityResult
        // for the intent it started.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // The grid must reach exactly 2 cells; the wait covers the asynchronous upload.
        await(() -> photos.getAdapter().getCount() == 2);
    }

    /** Pulls up the list for its next page and waits until it shows {@code count} rows. */
    private static void nextPage(BaseActivity page, int id, int count) {
        // Calls the pull-up handler directly instead of simulating a drag.
        page.onPullUpToRefresh((PullToRefreshListView) page.findViewById(id));
        await(() -> rows(page, id) == count);
    }

    @Test
    public void ordersByTabWithPayDeleteConfirmDetailAndInvoice() throws IOException {
        // Makes 13 orders in all: 10 paid here, then unpaid, paid and status-6 ones. The first
        // page therefore holds 10, and the assertions below find the newest three at positions 0
        // (status 6), 1 (paid) and 2 (unpaid).
        for (int i = 0; i < 10; i++) {
            order(2, 1, "");
        }
        JSONObject unpaid = order(1, 0, "");
        order(2, 1, "");
        JSONObject shipped = order(3, 6, WAYBILL);
        // 我的订单 left with 返回 and opened again: the closed screen no longer answers its events
        ActivityController<OrderActivity> left = Robolectric.buildActivity(OrderActivity.class).setup();
        click(left.get(), R.id.tv_action_back);
        // pause, stop and destroy run in lifecycle order, so the first instance is fully torn down
        // before the second one is built.
        left.pause().stop().destroy();
        OrderActivity orders = start(OrderActivity.class, new Intent());
        // The first load shows 10 of the 13 orders; one pull-up appends the remaining 3.
        await(() -> rows(orders, R.id.pl_order) == 10);
        nextPage(orders, R.id.pl_order, 13);

        View shippedRow = row(orders, R.id.pl_order, 0);
        assertEquals("共1件商品 | 待收货", text(shippedRow, R.id.tv_order_status));
        assertEquals("确认收货", text(shippedRow, R.id.tv_status_2));
        // On the status-6 row, tv_status_1 starts the logistics screen and tv_status_2 carries the
        // confirm label.
        click(shippedRow.findViewById(R.id.tv_status_1));
        next(orders, LogisticsActivity.class);
        View paidRow = row(orders, R.id.pl_order, 1);
        // Paid rows have swiping turned off, so their delete button can't be revealed; the unpaid
        // row below has it turned on.
        assertFalse(((SwipeMenuLayout) paidRow.findViewById(R.id.swipe)).isSwipeEnable());
        click(paidRow.findViewById(R.id.tv_status_2));
        next(orders, ApplyAfterSaleActivity.class);
        View unpaidRow = row(orders, R.id.pl_order, 2);
        assertTrue(((SwipeMenuLayout) unpaidRow.findViewById(R.id.swipe)).isSwipeEnable());
        assertEquals("立即付款", text(unpaidRow, R.id.tv_status_1));
        click(unpaidRow.findViewById(R.id.tv_status_1));
        // The pay screen gets a CommitResult under the empty key, priced 35.9 for this unpaid
        // order of product 1.
        CommitResult pay = next(orders, PayActivity.class).getParcelableExtra("");
        assertEquals(35.9, pay.getPrice(), 0.001);
        // an unpaid row, reused for an order in a status without buttons (cancelled), shows none
        ListView list = list(orders, R.id.pl_order);
        ((OrderListBean) list.getAdapter().getItem(1)).setStatus(5);
        // Binding position 1 into the view built for position 2 exercises getView's recycling
        // path; both buttons must then be set to GONE rather than left visible.
        View reused = list.getAdapter().getView(1, row(orders, R.id.pl_order, 2), list);
        assertEquals(View.GONE, reused.findViewById(R.id.tv_status_1).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.tv_status_2).getVisibility());

        // a delete or confirm reloads page 1 alone, and paging goes on from there
        click(unpaidRow.findViewById(R.id.btn_delete));
        // 12 orders remain, so reloading page 1 alone gives 10, and the next pull-up adds 2, which
        // is why it waits for 12.
        await(() -> rows(orders, R.id.pl_order) == 10);
        assertNull(server.store().find("orders", unpaid.getIntValue("id")));
        nextPage(orders, R.id.pl_order, 12);
        // Row 0 is still the status-6 order; its 确认收货 button sets the stored status to 2 and
        // reloads page 1.
        click(row(orders, R.id.pl_order, 0).findViewById(R.id.tv_status_2));
        await(() -> rows(orders, R.id.pl_order) == 10);
        assertEquals(2, shipped.getIntValue("status"));
        // Only 11 rows now: the confirmed order no longer lists in this tab and shows under tab 1
        // below.
        nextPage(orders, R.id.pl_order, 11);

        ((TabLayout) orders.findViewById(R.id.tab_order)).getTabAt(1).select();
        // The label check keeps the wait from passing on a stale single row before tab 1's data
        // arrives.
        await(() -> rows(orders, R.id.pl_order) == 1 && "等待评价".equals(text(row(orders, R.id.pl_order, 0), R.id.tv_status_1)));
        View toReview = row(orders, R.id.pl_order, 0);
        click(toReview.findViewById(R.id.ll_order));
        // Starts the detail screen from the intent the row click produced, then reads its
        // consignee, status and paid amount.
        OrderDetailActivity detail = start(OrderDetailActivity.class, next(orders, OrderDetailActivity.class));
        assertEquals("收货人：果果 13800000001", text(detail, R.id.tv_address_name));
        assertEquals("待评价", text(detail, R.id.tv_order_status));
        assertEquals("实付￥35.00", text(detail, R.id.tv_handle));
        // No not-found toast means the detail screen resolved the order from the extra it was
        // given.
        assertFalse(ShadowToast.showedToast("订单不存在"));
        click(detail.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order number on the system clipboard and shows a toast.
        assertEquals(shipped.getString("orderNo"), clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.tv_order_select_invoice));
        H5Activitys invoice = start(H5Activitys.class, next(detail, H5Activitys.class));
        // The invoice page is a WebView loading order/invoice with the order id as a query
        // parameter.
        assertEquals(BaseApi.base_url + "order/invoice?orderId=" + shipped.getIntValue("id"),
                shadowOf((WebView) invoice.findViewById(R.id.h5)).getLastLoadedUrl());
    }

    /**
     * Native graphics mode makes draw() render real pixels, so colours along the indicator row can
     * be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderTabsKeepTheirWholeWidthWithSpaceBesideTheUnderline() {
        OrderActivity orders = start(OrderActivity.class, new Intent());
        // Idling the main looper lets pending layout run, so widths are non-zero before the bitmap
        // is sized from them.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = orders.findViewById(R.id.tab_order);
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(drawn));
        for (int i = 0; i < 3; i++) {
            // Each of the 3 tabs must be within 1 px of a third of the layout's width.
            assertEquals(tabs.getWidth() / 3.0, strip.getChildAt(i).getWidth(), 1);
        }
        // y is the pixel row 1 dp above the bottom edge, where the indicator is drawn; space is 40
        // dp in pixels.
        int space = MyUtils.dip2px(orders, 40), y = tabs.getHeight() - MyUtils.dip2px(orders, 1);
        List<Integer> line = new ArrayList<>();
        for (int x = 0; x < drawn.getWidth(); x++) {
            // Any pixel on that row that differs from the leftmost one counts as indicator, so the
            // leftmost pixel must be background.
            if (drawn.getPixel(x, y) != drawn.getPixel(0, y)) line.add(x);
        }
        // Example: if tab 0 spans 0 to 360 px and space is 120 px, the indicator must cover 360 −
        // 240 = 120 pixels starting at x = 120. The count also requires that no other pixel on the
        // row differs.
        assertEquals(strip.getChildAt(0).getRight() - 2 * space, line.size());
        assertEquals(strip.getChildAt(0).getLeft() + space, (int) line.get(0));
    }

    @Test
    public void logisticsShowsTheTraceNewestFirst() throws IOException {
        // Opens logistics for an order with the known waybill, passed as an OrderListBean through
        // with().
        LogisticsActivity page = start(LogisticsActivity.class, with(order(1, 6, WAYBILL)));
        RecyclerView traces = page.findViewById(R.id.traceRv);
        await(() -> traces.getAdapter() != null);
        assertEquals(3, traces.getAdapter().getItemCount());
        assertEquals("更新日期:2024-05-02 08:05:00", text(page, R.id.express_number_tv));
        assertEquals("运单编号:" + WAYBILL, text(page, R.id.express_company_tv));
        // Creates and binds a holder for position 0 by hand, so the check does not depend on
        // RecyclerView having laid out children.
        RecyclerView.ViewHolder newest = traces.getAdapter().createViewHolder(traces, 0);
        traces.getAdapter().bindViewHolder(newest, 0);
        assertTrue(text(newest.itemView, R.id.tv_trace_context).contains("派送中"));

        // a waybill no carrier knows yet
        start(LogisticsActivity.class, with(order(1, 6, "YT0000000000")));
        // A waybill with no trace gives a toast instead of a list.
        assertToast("当前订单没有物流信息");
    }

    @Test
    public void anOrderWithoutProductLinesListsAndOpens() throws IOException {
        // Clears productList on the stored order, so the list row and the detail screen face an
        // order with zero product lines.
        server.store().update(order(2, 2, ""), Collections.singletonMap("productList", new JSONArray()));
        // The int extra 1 opens OrderActivity on its tab 1, where a status-2 order lists.
        OrderActivity orders = start(OrderActivity.class, new Intent().putExtra("", 1));
        await(() -> rows(orders, R.id.pl_order) == 1);
        View row = row(orders, R.id.pl_order, 0);
        assertEquals("共0件商品 | 待评价", text(row, R.id.tv_order_status));
        click(row.findViewById(R.id.iv_order_head));
        // With no product line, tapping the head image starts nothing, while the row body still
        // opens the detail.
        assertNull(shadowOf(orders).getNextStartedActivity());
        click(row.findViewById(R.id.ll_order));
        OrderDetailActivity detail = start(OrderDetailActivity.class, next(orders, OrderDetailActivity.class));
        assertEquals("实付￥0.00", text(detail, R.id.tv_handle));
    }

    @Test
    public void reviewLeavesTheToReviewTab() throws IOException {
        JSONObject order = order(2, 2, "");
        OrderActivity orders = start(OrderActivity.class, new Intent().putExtra("", 1));
        await(() -> rows(orders, R.id.pl_order) == 1);
        // On this tab, tv_status_1 opens the review screen for the order.
        click(row(orders, R.id.pl_order, 0).findViewById(R.id.tv_status_1));
        EvaluteActivity page = start(EvaluteActivity.class, next(orders, EvaluteActivity.class));
        click(page.findViewById(R.id.btn_commit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_content)).setText("很甜很新鲜");
        // The counter counts characters: 很甜很新鲜 is 5, against a limit of 50.
        assertEquals("5/50字", text(page, R.id.tv_input_number));
        RatingBar stars = page.findViewById(R.id.rb_describe);
        stars.setRating(2);
        // The rating label updates as soon as the rating changes; the rating finally sent is the 4
        // set next.
        assertEquals("不满意", text(page, R.id.tv_rangbar));
        stars.setRating(4);
        addPhoto(page);
        click(page.findViewById(R.id.btn_commit));
        await(page::isFinishing);
        // The reviewed order leaves tab 1, so the list behind the closed review screen drops to 0
        // rows.
        await(() -> rows(orders, R.id.pl_order) == 0);
        assertEquals(3, order.getIntValue("status"));
        JSONObject review = server.store().findBy("evaluations", "orderId", order.getIntValue("id"));
        assertEquals(2, review.getIntValue("productId"));
        assertEquals(4, review.getIntValue("starNum"));
        assertEquals("很甜很新鲜", review.getString("explain"));
        // The uploaded photo is stored as a path under upload/.
        assertTrue(review.getString("imgs").startsWith("upload/"));
    }

    @Test
    public void afterSaleApplyThenRecordsPageByPage() throws IOException {
        JSONObject order = order(1, 1, "");
        ApplyAfterSaleActivity page = start(ApplyAfterSaleActivity.class, with(order));
        // Submitting with no reason chosen shows a toast and writes nothing.
        click(page.findViewById(R.id.bt_submit));
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        GridView tags = page.findViewById(R.id.gv_tag);
        // Tags at grid positions 0 and 2 are selected; the stored flags are their labels joined by
        // a comma in grid order.
        click(tags.getAdapter().getView(0, null, tags));
        click(tags.getAdapter().getView(2, null, tags));
        ((EditText) page.findViewById(R.id.edit_content)).setText("少了两个");
        addPhoto(page);
        click(page.findViewById(R.id.bt_submit));
        await(page::isFinishing);
        JSONObject apply = server.store().findBy("after_sales", "orderId", order.getIntValue("id"));
        assertEquals("商品破损,少发漏发", apply.getString("flags"));
        assertEquals("少了两个", apply.getString("explain"));
        assertTrue(apply.getString("imgs").startsWith("upload/"));

        // Ten records inserted straight into the store make 11 for this order, so the records list
        // shows 10 first and 11 after one pull-up.
        for (int i = 0; i < 10; i++) {
            server.store().insert("after_sales", JSON.parseObject("{\"uid\":1,\"orderId\":" + order.getIntValue("id")
                    + ",\"flags\":\"其他\",\"explain\":\"\",\"imgs\":\"\",\"createTime\":\"2024-05-02 10:00\"}"));
        }
        SaleServiceActivity records = start(SaleServiceActivity.class, new Intent());
        await(() -> rows(records, R.id.lv_collect) == 10);
        View first = row(records, R.id.lv_collect, 0);
        assertEquals("订单：" + order.getString("orderNo"), text(first, R.id.tv_orderNo));
        assertEquals("共1件商品 | 已付款", text(first, R.id.tv_order_status));
        // a record whose lines repeat another's shows them whole
        View repeat = row(records, R.id.lv_collect, 9);
        // Row 9 is one of the inserted copies; its total of 29.90 is one unit of product 1, the
        // order's only line.
        assertEquals("总计:￥29.90", text(repeat, R.id.tv_order_price));
        assertEquals("共1件商品 | 已付款", text(repeat, R.id.tv_order_status));
        nextPage(records, R.id.lv_collect, 11);
    }

    @Test
    public void historyOfViewedProductsPageByPage() throws IOException {
        // Viewing products 1 to 11 through product/id with uid 1 is expected to add 11 history
        // entries.
        for (int id = 1; id <= 11; id++) {
            call("product/id", "uid=1&productId=" + id, "application/x-www-form-urlencoded");
        }
        BaseActivity page = start(MyFootActivity.class, new Intent());
        await(() -> rows(page, R.id.pl_foot) == 10);
        // Row 0 is product 11, the last one viewed (the favourites test ties this name to id 11),
        // so history lists newest first.
        assertEquals("广西沃柑", text(row(page, R.id.pl_foot, 0), R.id.tv_foot));
        nextPage(page, R.id.pl_foot, 11);
    }

    @Test
    public void favouritesOpenAndDelete() throws IOException {
        // Favourites products 1 to 11 for user 1, one more than a page.
        for (int id = 1; id <= 11; id++) {
            call("collection/add", "uid=1&productId=" + id, "application/x-www-form-urlencoded");
        }
        MyCollectionActivity page = start(MyCollectionActivity.class, new Intent());
        await(() -> rows(page, R.id.lv_collect) == 10);
        nextPage(page, R.id.lv_collect, 11);
        View row = row(page, R.id.lv_collect, 0);
        assertEquals("广西沃柑", text(row, R.id.name));
        // the row reused for a product without a picture shows none
        ListView list = list(page, R.id.lv_collect);
        ((ProductBean) list.getAdapter().getItem(1)).setLogImg(null);
        // Binding an item whose logo is null into row 0's view must clear the image instead of
        // keeping row 0's picture.
        assertNull(((ImageView) list.getAdapter().getView(1, row(page, R.id.lv_collect, 0), list).findViewById(R.id.image)).getDrawable());
        click(row.findViewById(R.id.ll_collect));
        // The store package's OrderDetailActivity is the product page, distinct from this
        // package's order detail, and it receives a ProductBean.
        ProductBean product = next(page, com.galtaren.meirang.ui.store.OrderDetailActivity.class).getParcelableExtra("");
        assertEquals(11, product.getId());
        // the list after a delete is page 1 again
        click(row.findViewById(R.id.btnDelete));
        // Deleting product 11 leaves 10 favourites, exactly one page.
        await(() -> rows(page, R.id.lv_collect) == 10);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().findBy("collections", "productId", 11));
    }

    @Test
    public void customerServiceOpensOneGroupAtATimeAndDials() {
        CustomerServiceActivity page = start(CustomerServiceActivity.class, new Intent());
        // Waits for the hotline to arrive from the backend before interacting.
        await(() -> text(page, R.id.tv_comment).equals("客服热线 400-800-1234"));
        ExpandableListView faq = page.findViewById(R.id.expandable_list);
        // Clicking flat position 0 expands group 0. With group 0 open, flat position 2 is group
        // 1's header, so group 0 shows one child at position 1.
        faq.performItemClick(faq.getChildAt(0), 0, 0);
        assertTrue(faq.isGroupExpanded(0));
        faq.performItemClick(faq.getChildAt(2), 2, 1);
        assertTrue(faq.isGroupExpanded(1));
        assertFalse(faq.isGroupExpanded(0));
        click(page.findViewById(R.id.lin_call));
        Intent dial = shadowOf(page).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
