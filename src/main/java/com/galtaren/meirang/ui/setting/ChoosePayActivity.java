/*
 * Lets the user bind an account of one of two kinds. initView reads the preselected kind and any
 * existing account from the intent, choosePay marks the matching checkmark, and the type rows
 * switch the kind. Confirm sends the account to the matching bind request. dataBack then posts an
 * EventBus event with code 10003 and an empty payload, and closes the screen.
 */
package com.galtaren.meirang.ui.setting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.utils.EventBusUtils;

import org.greenrobot.eventbus.EventBus;

public class ChoosePayActivity extends BaseActivity {


    @BindView(R.id.tv_account)
    EditText tvAccount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;

    /**
     * Holds the kind label; choosePay and the confirm branch compare it against "支付宝", and any
     * other value counts as the second kind.
     */
    private String payType;
    private String account;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("绑定账号");
        payType = getIntent().getStringExtra("data");
        account = getIntent().getStringExtra("amount");
        // An empty or missing amount extra leaves the field blank for typing.
        if (!TextUtils.isEmpty(account)) {
            tvAccount.setText(account);
        }
        choosePay();
    }

    @Override
    public void initData() {

    }

    @Override
    public void dataBack(Object o, int num) {
        if (num == 1) {
            Log.e("dataBack", (String) o);
            mToast("绑定成功");
            EventBus.getDefault().post(new EventBusUtils<>("", 10003));
            finish();
        }
        super.dataBack(o, num);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_pay;
    }

    public void choosePay() {
        // Example: "微信", or any other label, shows gouhui on image1 and gougreen on image2.
        if (payType.equals("支付宝")) {
            image1.setImageResource(R.mipmap.gougreen);
            image2.setImageResource(R.mipmap.gouhui);
        } else {
            image1.setImageResource(R.mipmap.gouhui);
            image2.setImageResource(R.mipmap.gougreen);
        }
    }

    @OnClick({R.id.type1, R.id.type2, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
                payType = "支付宝";
                choosePay();
                break;
            case R.id.type2:
                payType = "微信";
                choosePay();
                break;
            case R.id.tv_confirm:
                // An empty account stops here with a toast, so no request is sent.
                if (isNull(getStr(tvAccount))) {
                    mToast("请输入账号");
                    return;
                }
                if (payType.equals("支付宝")) {
                    httpCent.getBindZFB(getStr(tvAccount),this,1);
                } else {
                    httpCent.getBindWX(getStr(tvAccount),this,1);
                }
                break;
        }
    }
}
