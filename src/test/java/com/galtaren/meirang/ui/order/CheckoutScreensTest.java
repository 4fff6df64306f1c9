/*
 * Walks orders from SureOrderActivity through InvoiceActivity and PayActivity to PaymentActivity.
 * It checks totals, the delivery slot, the invoice link and the rows the stub server stores.
 * product() and line() seed products and cart rows, confirm() opens the order screen and waits for
 * the address, and pay() checks that the stored order matches the price shown. The pay SDKs answer
 * through the static flags PayTask.setPaid and WXAPIFactory.setPayPaid, and the @After method sets
 * both back to unpaid so no test inherits a success.
 */
package com.galtaren.meirang.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.PaymentActivity;
import com.galtaren.meirang.utils.MyTimeUtils;
import com.galtaren.meirang.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order (one product, cart lines), its invoice, and paying for it. */
public class CheckoutScreensTest extends AppTestCase {

    @After
    public void unpaid() {
        PayTask.setPaid(false);
        WXAPIFactory.setPayPaid(false);
    }

    private static JSONObject product(double price, double freight, int type) {
        JSONObject p = new JSONObject();
        p.put("name", "果" + price);
        p.put("pPrice", price);
        p.put("freight", freight);
        p.put("type", type);
        // insert returns the stored row with its new id, which line() and the tests read.
        return server.store().insert("products", p);
    }

    /** A cart line (stored when cart is true) as the cart screen hands it on. */
    private static OrderBean line(JSONObject product, int num, boolean cart) {
        JSONObject row = new JSONObject();
        row.put("uid", 1);
        row.put("productId", product.getIntValue("id"));
        row.put("num", num);
        // Only cart lines are stored in shopping_car, where confirmCartLines later checks that
        // they were removed.
        if (cart) {
            server.store().insert("shopping_car", row);
        }
        // product is added after the insert, so the stored cart row holds only ids and num while
        // the OrderBean also carries the product.
        row.put("product", product);
        // Serialising and reparsing turns the map into an OrderBean through fastjson's field
        // mapping.
        return JSON.parseObject(row.toJSONString(), OrderBean.class);
    }

    private static SureOrderActivity confirm(boolean cart, OrderBean... lines) {
        Intent intent = new Intent().putParcelableArrayListExtra("", new ArrayList<>(Arrays.asList(lines))).putExtra("cart", cart);
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, intent).setup().get();
        // Waits for the default address to load; every order in these tests expects that
        // consignee.
        await(() -> text(order, R.id.tv_address_name).startsWith("收货人: 果果"));
        return order;
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-cell array lets the lambda keep the intent it polled, because a lambda can only
        // assign to captured state through such a holder.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Applies for an invoice in InvoiceActivity, opened from the order screen. */
    private static JSONObject invoice(SureOrderActivity order, String company) {
        // The invoice screen opens from the tv_coupon row.
        click(order, R.id.tv_coupon);
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, nextStarted(order)).setup().get();
        // A company invoice first submits with no name to show the company-name prompt; a null
        // company submits the personal invoice directly.
        if (company != null) {
            click(invoice, R.id.rb_company);
            click(invoice, R.id.btn_submit_invoice);
            assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
            type(invoice, R.id.edt_compay_phone, company);
        }
        click(invoice, R.id.btn_submit_invoice);
        await(invoice::isFinishing);
        // The last invoices row is the one just submitted, provided the store keeps insertion
        // order.
        return server.store().all("invoices").get(server.store().all("invoices").size() - 1);
    }

    /** Pays and answers the stored order; PayActivity shows its price. */
    private static JSONObject pay(SureOrderActivity order, String price) {
        click(order, R.id.btn_pay);
        Intent intent = nextStarted(order);
        // Paying finishes the order screen as it opens PayActivity.
        assertTrue(order.isFinishing());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals(price, text(pay, R.id.tv_action_money));
        CommitResult result = intent.getParcelableExtra("");
        JSONObject stored = server.store().find("orders", result.getId());
        // setScale(2) turns a stored 31 into 31.00 to match the displayed price; status 0 is the
        // same status the payment test gives its unpaid order.
        assertEquals(price, "￥" + stored.getBigDecimal("price").setScale(2));
        assertEquals(0, stored.getIntValue("status"));
        assertEquals("果果", stored.getJSONObject("address").getString("name"));
        return stored;
    }

    @Test
    public void confirmOneProduct() {
        JSONObject product = product(12.5, 6, 0);
        SureOrderActivity order = confirm(false, line(product, 2, false));
        // 12.5 × 2 + 6 freight = 31.00.
        assertEquals("￥31.00", text(order, R.id.tv_all_money));

        click(order, R.id.ll_time);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView dates = popup.getContentView().findViewById(R.id.list_date);
        ListView hours = popup.getContentView().findViewById(R.id.list_hour);
        // Date cell 2 with hour cell 1 gives a slot three days from now at 15:00, which slot
        // recomputes from the current time.
        click(dates.getAdapter().getView(2, null, dates));
        click(hours.getAdapter().getView(1, null, hours));
        click(popup.getContentView().findViewById(R.id.tv_sure));
        String slot = MyTimeUtils.getYYMMDDL(MyTimeUtils.getNowTimeMillis() + 3 * MyTimeUtils.getOneDayTimeMills()) + " 15:00";
        assertEquals(slot, text(order, R.id.tv_time));

        JSONObject invoice = invoice(order, "美让果业");
        assertEquals("公司发票", itemMsg(order, R.id.tv_coupon));
        assertEquals("美让果业", invoice.getString("companyName"));

        JSONObject stored = pay(order, "￥31.00");
        assertEquals(slot, stored.getString("sendTime"));
        // The order points to the submitted invoice row by its id.
        assertEquals(invoice.getIntValue("id"), stored.getIntValue("invoice"));
        assertEquals(2, stored.getJSONArray("productList").getJSONObject(0).getIntValue("num"));
    }

    @Test
    public void confirmCartLines() {
        OrderBean a = line(product(20, 5, 0), 2, true);
        OrderBean b = line(product(3, 8, 0), 1, true);
        SureOrderActivity order = confirm(true, a, b);
        // the highest freight is charged once: 2×20 + 3 + 8
        assertEquals("￥51.00", text(order, R.id.tv_all_money));
        invoice(order, null);
        assertEquals("个人发票", itemMsg(order, R.id.tv_coupon));
        JSONObject stored = pay(order, "￥51.00");
        assertEquals(2, stored.getJSONArray("productList").size());
        assertNull("the lines leave the cart", server.store().find("shopping_car", a.getId()));
        assertNull(server.store().find("shopping_car", b.getId()));
    }

    @Test
    public void preOrderLeavesOutFreight() {
        // Type 1 is a pre-order: the freight of 6 is hidden and left out, the total is the 50.00
        // price, and the stored order keeps type 1.
        SureOrderActivity order = confirm(false, line(product(50, 6, 1), 1, false));
        assertEquals(View.GONE, order.findViewById(R.id.tv_send_money).getVisibility());
        assertEquals(1, pay(order, "￥50.00").getIntValue("type"));
    }

    @Test
    public void payWithAlipayAndWeChat() {
        // An order row is inserted directly so payment runs without the confirm flow; its price of
        // 31 shows as ￥31.00 on the result screen.
        JSONObject row = new JSONObject();
        row.put("uid", 1);
        row.put("orderNo", "20250101000001");
        row.put("status", 0);
        row.put("price", 31);
        CommitResult order = new CommitResult();
        order.setId(server.store().insert("orders", row).getIntValue("id"));
        order.setPrice(31);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("", order)).setup().get();

        // unpaid by default: the failure is shown and the pay screen stays
        click(pay, R.id.cb_alipay);
        assertPayment(pay, "alipay", "支付失败");
        assertFalse(pay.isFinishing());
        click(pay, R.id.cb_wx);
        assertPayment(pay, "wx", "支付失败");
        assertFalse(pay.isFinishing());

        // Once WeChat reports paid, the same screen succeeds and finishes; Alipay success is then
        // checked on a new PayActivity, because the first one has finished.
        WXAPIFactory.setPayPaid(true);
        assertPayment(pay, "wx", "支付成功");
        assertTrue(pay.isFinishing());

        PayTask.setPaid(true);
        PayActivity again = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("", order)).setup().get();
        click(again, R.id.cb_alipay);
        assertPayment(again, "alipay", "支付成功");
        assertTrue(again.isFinishing());

        // Back leaves the pay screen
        PayActivity back = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("", order)).setup().get();
        // Both down and up are dispatched, as a real key press delivers them.
        back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());
    }

    /** Taps pay; WeChat's answer comes back through WXPayEntryActivity. */
    private static void assertPayment(PayActivity pay, String payType, String shown) {
        click(pay, R.id.btn_sure_pay);
        Intent intent = nextStarted(pay);
        // For WeChat, the pay screen first starts WXPayEntryActivity; setting it up delivers the
        // SDK's answer, and the next started intent is the result screen's.
        if (payType.equals("wx")) {
            Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
            intent = nextStarted(pay);
        }
        // The result intent names the channel, and PaymentActivity shows the outcome and the fixed
        // 31.00 amount.
        assertEquals(payType, intent.getStringExtra("payType"));
        PaymentActivity result = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertEquals(shown, text(result, R.id.tv_pay_result));
        assertEquals("￥31.00", text(result, R.id.tv_pay_money));
    }
}
