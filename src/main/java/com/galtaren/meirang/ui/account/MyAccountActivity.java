/*
 * Drives the account screen, with the balance, a paged money log with pull refresh, recharge and
 * withdrawal. Every server reply comes back through dataBack, keyed by request code: 1 user info,
 * 2 a log page, 3 the list of recharge amounts, 4 the signed payment order. Recharge runs in this
 * order: code 3, an amount dialog, a pay-type dialog, code 4, then an Alipay or WeChat payment.
 * Each payment result, and a withdrawal event 10002, ends in initData, which reloads the balance
 * and the first log page.
 */
package com.galtaren.meirang.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.AmountResponse;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.PersonalBean;
import com.galtaren.meirang.ui.adapter.AmountAdapter;
import com.galtaren.meirang.utils.EventBusUtils;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.PayUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账户：余额、资金明细（分页）、充值（选金额和支付方式，type 0 支付宝、1 微信）、提现。提现完成（10002）后重新读取。
 */
public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.pl_amount)
    PullToRefreshListView plAmount;

    private AmountAdapter adapter;
    /**
     * Page number that the next log request asks for. initData and pull-down reset it to 1,
     * pull-up advances it, and the code-2 reply hands it to MyUtils.findPage.
     */
    private int pageNo = 1;
    /**
     * The DataList returned by the last MyUtils.findPage call; its getPages value sets the page
     * that pull-up asks for next.
     */
    private DataList pageData = new DataList();
    /**
     * Balance with two decimals, passed on to the withdrawal screen; it stays "0" until the user
     * info reply arrives.
     */
    private String money = "0";
    /**
     * Amount picked in the first recharge dialog; it is reused in the pay-type dialog title and in
     * the signing request.
     */
    private String rechargeAmount;
    /**
     * Index picked in the pay-type dialog, 0 for Alipay and 1 for WeChat; the code-4 reply is
     * routed by it.
     */
    private int payType;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("我的账户");
        // Registration lets the WeChat payment response (BaseResp) and the withdrawal event reach
        // this screen.
        EventBus.getDefault().register(this);
        adapter = new AmountAdapter(this);
        MyUtils.initListView(plAmount, adapter, this);
    }

    @Override
    public void initData() {
        // Code 1 fetches the user info behind the balance, and findPage then asks for the first
        // log page of 10 rows under code 2.
        httpCent.getUserInfo(this, 1);
        pageNo = 1;
        findPage(1);
    }

    private void findPage(int pageNo) {
        httpCent.getMoneyLog(pageNo, 10, this, 2);
    }

    @Override
    public void dataBack(Object data, int code) {
        super.dataBack(data, code);
        switch (code) {
            case 1:
                PersonalBean bean = JSONObject.parseObject((String) data, PersonalBean.class);
                // The pattern keeps at least one integer digit and exactly two decimals, so 0.5
                // becomes "0.50" and 3.456 becomes "3.46".
                money = new DecimalFormat("######0.00").format(bean.getMoney());
                tvMoney.setText(MyUtils.getMoney(this, bean.getMoney()));
                break;
            case 2:
                AmountResponse response = JSONObject.parseObject((String) data, AmountResponse.class);
                // The response, the current pageData, pageNo and the page size of 10 go to
                // MyUtils.findPage, and the DataList it returns is kept for the next pull-up.
                pageData = MyUtils.findPage(pageData, pageNo, 10, plAmount, adapter, response);
                break;
            case 3:
                // The reply is a JSON array of amount strings shown as dialog items; the tapped
                // one is stored and the pay-type dialog follows.
                final List<String> amounts = JSONObject.parseArray((String) data, String.class);
                new AlertDialog.Builder(this).setTitle("选择充值金额")
                        .setItems(amounts.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rechargeAmount = amounts.get(which);
                                choosePayType();
                            }
                        }).show();
                break;
            case 4:
                // data is the signed order string from the code-4 request. Alipay reports its
                // result through this callback, while the WeChat result arrives later as a
                // BaseResp event.
                if (payType == 0) {
                    PayUtils.aliPay(this, (String) data, new PayUtils.AliPayCallBack() {
                        @Override
                        public void call() {
                            payResult(true);
                        }

                        @Override
                        public void fail() {
                            payResult(false);
                        }
                    });
                } else {
                    PayUtils.wChatPay(this, (String) data);
                }
                break;
        }
    }

    private void choosePayType() {
        new AlertDialog.Builder(this).setTitle("充值 ￥" + rechargeAmount)
                .setItems(new String[]{"支付宝", "微信"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        payType = which;
                        // Code 4 asks the server to sign an order for the chosen amount and pay
                        // type; dataBack then starts the matching payment.
                        httpCent.rechargeSigin(rechargeAmount, payType, MyAccountActivity.this, 4);
                    }
                }).show();
    }

    /**
     * A finished or an unfinished payment both reload the balance and the log from page 1, so the
     * screen shows what the server now holds.
     */
    private void payResult(boolean success) {
        mToast(success ? "充值成功" : "充值未完成");
        initData();
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // Code 3 fetches the recharge amounts; the rest of the flow continues in dataBack.
                httpCent.recharge(this, 3);
                break;
            case R.id.tv_withdraw:
                // The formatted balance goes to WithdrawalsActivity under the key "money".
                startActivity(new Intent(this, WithdrawalsActivity.class).putExtra("money", money));
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        pageNo = 1;
        findPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page is one past the page count in pageData, so with 2 pages loaded it asks for
        // page 3, but only if MyUtils.pageHasNext allows it.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, plAmount)) {
            findPage(pageNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseResp baseResp) {
        // In the WeChat SDK an errCode of 0 means success; any other value is reported as
        // unfinished.
        payResult(baseResp.errCode == 0);
    }

    @Subscribe
    public void Event(EventBusUtils<String> eventBusUtils) {
        // Only what code 10002 triggers a reload. No threadMode is set, so this handler runs on
        // the thread that posted the event.
        if (eventBusUtils.getWhat() == 10002) {
            initData();
        }
    }
}
