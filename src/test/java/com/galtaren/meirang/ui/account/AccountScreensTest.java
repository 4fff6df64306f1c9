/*
 * Walks the account screens against the test server's data. For user 1 it covers the balance and
 * money log, recharge, and withdrawal; for user 2 it binds a withdrawal account; then it buys gift
 * cards up to payment. Actions go through AppTestCase helpers such as click, type, text, list and
 * await, and results are read back from server.store(). Screens opened earlier in a test stay
 * alive, so later events can be checked on them, such as the account screen reloading after a
 * withdrawal. The last test opens the withdrawal screen offline, so no bound accounts have been
 * loaded.
 */
package com.galtaren.meirang.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.ui.order.EnterpriseOrderActivity;
import com.galtaren.meirang.ui.order.PayActivity;
import com.galtaren.meirang.ui.setting.ChoosePayActivity;
import com.galtaren.meirang.ui.setting.EnterpriseActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account (balance, money log, withdrawal, binding an account) and buying gift cards. */
public class AccountScreensTest extends AppTestCase {

    /** Waits for a list dialog and taps the entry at {@code index}. */
    private static void pickFromList(int index) {
        // Waits until the latest dialog is an AlertDialog that is showing, since the list appears
        // after the click.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view at index is the clicked view, and index serves as both position and id.
        items.performItemClick(items.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balanceLogRechargeWithdrawalAndBinding() {
        MyAccountActivity account = Robolectric.setupActivity(MyAccountActivity.class);
        // User 1 starts with ￥111.50 and three money log rows.
        await(() -> text(account, R.id.tv_money).equals("￥111.50") && list(account, R.id.pl_amount).getCount() == 3);
        // recharge: an amount from recharge/conf, then Alipay, whose stand-in answers unpaid
        click(account, R.id.tv_recharge);
        // The second recharge amount, stored below as 100, then the first payment method.
        pickFromList(1);
        pickFromList(0);
        assertToast("充值未完成");
        // The recharge record stays at status 0 because the payment did not complete.
        JSONObject recharge = server.store().findBy("recharge_orders", "uid", 1);
        assertEquals(100, recharge.getIntValue("amount"));
        assertEquals(0, recharge.getIntValue("status"));

        click(account, R.id.tv_withdraw);
        Intent intent = shadowOf(account).getNextStartedActivity();
        // The balance is handed on as plain text without the currency sign.
        assertEquals("111.50", intent.getStringExtra("money"));

        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class, intent).setup().get();
        await(() -> text(withdraw, R.id.rb_alipay).equals("支付宝\na@example.com"));
        click(withdraw, R.id.confirm);
        // An empty amount is refused first.
        assertToast("请入提现金额");
        // 200 is more than the balance of 111.50, so it is refused.
        type(withdraw, R.id.money, "200");
        click(withdraw, R.id.confirm);
        assertToast("请入正确金额");
        // 111.50 minus 11.50 leaves the ￥100.00 and the fourth log row awaited below.
        type(withdraw, R.id.money, "11.5");
        click(withdraw, R.id.confirm);
        await(withdraw::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // the account screen reloads on the withdrawal's 10002 event
        await(() -> text(account, R.id.tv_money).equals("￥100.00") && list(account, R.id.pl_amount).getCount() == 4);
        JSONObject applied = server.store().findBy("withdrawals", "uid", 1);
        assertEquals("a@example.com", applied.getString("account"));
        assertEquals(11.5, applied.getDoubleValue("amount"), 0.001);

        // with no account bound, the withdrawal screen leads to binding one
        login(2);
        // User 2 has no account bound; money "0" is the balance passed in.
        WithdrawalsActivity unbound = Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent().putExtra("money", "0")).setup().get();
        // Waits for the custom dialog, which is the one holding tv_dialog_msg.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有绑定提现账户哦", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        Intent bind = shadowOf(unbound).getNextStartedActivity();
        // The binding screen is told which method to bind through the "data" extra.
        assertEquals("支付宝", bind.getStringExtra("data"));

        ChoosePayActivity choose = Robolectric.buildActivity(ChoosePayActivity.class, bind).setup().get();
        click(choose, R.id.tv_confirm);
        assertToast("请输入账号");
        type(choose, R.id.tv_account, "b@example.com");
        click(choose, R.id.tv_confirm);
        await(choose::isFinishing);
        // The Alipay account is stored in the zfb field of user 2's row.
        assertEquals("b@example.com", server.store().findBy("pay_accounts", "uid", 2).getString("zfb"));
        // the withdrawal screens still open read the accounts again on the binding's 10003 event
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Both withdrawal screens, including the first one opened for user 1, must now show the
        // new account.
        await(() -> text(unbound, R.id.rb_alipay).equals("支付宝\nb@example.com")
                && text(withdraw, R.id.rb_alipay).equals("支付宝\nb@example.com"));
    }

    @Test
    public void orderGiftCards() {
        EnterpriseActivity cards = Robolectric.setupActivity(EnterpriseActivity.class);
        ListView list = list(cards, R.id.pl_order);
        // Two gift cards are listed.
        await(() -> list.getCount() == 2);
        click(cards, R.id.confirm);
        assertToast("请选择购物卡");
        // A row built with no convertView still acts on the adapter's data, so taps on it change
        // the totals.
        View first = list.getAdapter().getView(0, null, list);
        for (int i = 0; i < 4; i++) {
            first.findViewById(R.id.tv_add).performClick();
        }
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_add).performClick();
        // the first card has 3 left, so the fourth tap adds none
        assertEquals("合计：￥500.00", text(cards, R.id.tv_total_price));
        // Three of the first card plus one of the second make 4 pieces.
        assertEquals("去结算(4)", text(cards, R.id.confirm));
        click(cards, R.id.confirm);

        EnterpriseOrderActivity order = Robolectric.buildActivity(EnterpriseOrderActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        // The order screen's total is ￥505.00, five more than the cards' 500.00, and that same 505
        // reaches PayActivity.
        assertEquals("￥505.00", text(order, R.id.tv_all_money));
        await(() -> text(order, R.id.tv_address_name).contains("果果"));
        click(order, R.id.ll_address);
        // The address entry opens its screen with true under key "".
        assertTrue(shadowOf(order).getNextStartedActivity().getBooleanExtra("", false));
        click(order, R.id.btn_pay);
        // The pay screen starts only after the order answer comes back, so the test waits for that
        // start.
        await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The committed order travels as a CommitResult under key "", and its id finds the stored
        // order.
        CommitResult result = pay.getParcelableExtra("");
        assertEquals(505, result.getPrice(), 0.001);
        JSONObject stored = server.store().find("orders", result.getId());
        assertEquals(2, stored.getJSONArray("productList").size());
        assertEquals(1001, stored.getJSONArray("productList").getJSONObject(0).getIntValue("id"));

        // a pull-down reload lists the cards afresh, with nothing chosen
        cards.onPullDownToRefresh(cards.findViewById(R.id.pl_order));
        // The reload clears the choices, so the count drops back to 0.
        await(() -> text(cards, R.id.confirm).equals("去结算(0)"));
        assertEquals("合计：￥0.00", text(cards, R.id.tv_total_price));
        click(cards, R.id.confirm);
        assertToast("请选择购物卡");
    }

    @Test
    public void paymentChoiceBeforeTheBoundAccountsArrive() {
        // offline() keeps the account answer from arriving, so the screen works with nothing
        // loaded.
        offline();
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent().putExtra("money", "10")).setup().get();
        click(withdraw, R.id.rb_wx);
        // Choosing WeChat with no account loaded shows the not-bound dialog at once.
        assertEquals("您还没有绑定微信账户哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
        // The Alipay button's long click is consumed (returns true).
        assertTrue(withdraw.findViewById(R.id.rb_alipay).performLongClick());
    }
}
