/*
 * Payment screen for a submitted order: initData reads the CommitResult from the intent and shows
 * its price. The confirm button asks httpCent for a signed payment string for the option checked
 * in rg_pay, and the request tag comes back as status in dataBack, which hands the string to
 * PayUtils. Alipay reports through a callback and the wx path through a BaseResp posted on
 * EventBus. Each outcome opens PaymentActivity with the result, a payType and a success or fail
 * flag; only success finishes this screen.
 */
package com.galtaren.meirang.ui.order;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.event.CartRefreshEventBus;
import com.galtaren.meirang.ui.PaymentActivity;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_action_money)
    TextView tvActionMoney;
    @BindView(R.id.cb_wx)
    RadioButton cbWx;
    @BindView(R.id.cb_alipay)
    RadioButton cbAlipay;
    @BindView(R.id.btn_sure_pay)
    TextView btnSurePay;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;

    /**
     * Order returned by the commit call; set in initData and reused in every bundle sent to
     * PaymentActivity.
     */
    CommitResult result;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("收银中心");
        // Registration lets event(BaseResp) receive the wx payment outcome.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // If the extra is absent, result is null and the next line throws.
        result = getIntent().getParcelableExtra("");
        String money = MyUtils.getMoney(this, result.getPrice());
        SpannableString spannableString = new SpannableString(money);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
        // The span runs from index 1 to the end, so the first character keeps normal size and the
        // rest is drawn at twice the size; getMoney must return at least one character or setSpan
        // throws.
        spannableString.setSpan(sizeSpan, 1, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActionMoney.setText(spannableString);
    }

    @Override
    public void doBack() {
        super.doBack();
        EventBus.getDefault().post(new CartRefreshEventBus());
    }

    @OnClick(R.id.btn_sure_pay)
    public void onViewClicked() {
        // With neither option checked the id is -1, no case matches and nothing is sent.
        switch (rgPay.getCheckedRadioButtonId()) {
            case R.id.cb_alipay:
                // The final argument is the tag dataBack receives as status: 2 for Alipay here, 1
                // for wx below.
                httpCent.alipySign(result.getId() + "", PayActivity.this, 2);
                break;
            case R.id.cb_wx:
                httpCent.wxSign(result.getId() + "", PayActivity.this, 1);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int status) {
        super.dataBack(data, status);
        switch (status) {
            case 1:
                PayUtils.wChatPay(this, (String) data);
                break;
            case 2:
                PayUtils.aliPay(this, (String) data, new PayUtils.AliPayCallBack() {
                    @Override
                    public void call() {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("",result);
                        bundle.putString("payType", "alipay");
                        bundle.putString("data", "success");
                        openActivity(PaymentActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void fail() {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("",result);
                        bundle.putString("payType", "alipay");
                        bundle.putString("data", "fail");
                        openActivity(PaymentActivity.class, bundle);
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseResp baseResp){
        Bundle bundle = new Bundle();
        bundle.putParcelable("",result);
        bundle.putString("payType", "wx");
        bundle.putString("data", baseResp.errCode == 0 ? "success" : "fail");
        openActivity(PaymentActivity.class, bundle);
        if (baseResp.errCode == 0){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the cart refresh on back-key down, as doBack does; super still handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post(new CartRefreshEventBus());
        }
        return super.onKeyDown(keyCode, event);
    }
}
