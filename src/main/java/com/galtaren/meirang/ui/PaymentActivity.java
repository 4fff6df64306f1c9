/*
 * Shows the outcome of a payment: a title bar, a result line in green or red, the payment method
 * and, when an order was passed, its amount, with a button that closes the screen.
 */
package com.galtaren.meirang.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.utils.MyUtils;

/**
 * The pay result that PayActivity opens: the order under "", "payType" (wx or alipay) and "data"
 * (success or fail).
 */
public class PaymentActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("支付结果");
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        CommitResult result = getIntent().getParcelableExtra("");
        // Only the exact string "success" counts. A missing or different value shows the failure
        // text in red.
        boolean success = "success".equals(getIntent().getStringExtra("data"));
        TextView tvResult = findViewById(R.id.tv_pay_result);
        tvResult.setText(success ? "支付成功" : "支付失败");
        tvResult.setTextColor(ContextCompat.getColor(this, success ? R.color.green : R.color.red));
        ((TextView) findViewById(R.id.tv_pay_type)).setText("wx".equals(getIntent().getStringExtra("payType")) ? "微信支付" : "支付宝支付");
        // Any payType other than "wx", including none, was shown as Alipay above. Without the
        // order extra, the amount view keeps the text the layout gives it.
        if (result != null) {
            ((TextView) findViewById(R.id.tv_pay_money)).setText(MyUtils.getMoney(this, result.getPrice()));
        }
    }
}
