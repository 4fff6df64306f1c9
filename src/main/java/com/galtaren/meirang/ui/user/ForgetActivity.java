/*
 * Resets a password by phone. tv_getCode validates the phone and requests an SMS under request
 * code 1; the response is kept as the expected code and starts the resend countdown. login checks
 * the form against that code and submits the new password under request code 2, after which the
 * screen closes. initData must run before a code response arrives, because dataBack starts timer.
 */
package com.galtaren.meirang.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.RegExpUtils;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_new_password)
    EditText tvNewPassword;
    /**
     * This stays null until the SMS request answers, and the login check compares the typed code
     * against it.
     */
    String code;
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("找回密码");
    }

    @Override
    public void initData() {
        timer = MyUtils.getTimeCount(tvGetCode);
    }

    @OnClick({R.id.login, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                if (TextUtils.isEmpty(getStr(tvPhone))) {
                    mToast("手机号码不能为空！");
                    return;
                }
                if (!RegExpUtils.isPhone(getStr(tvPhone))) {
                    mToast("请输入正确的电话号码");
                    return;
                }
                httpCent.sendSms(getStr(tvPhone), this, 1);
                break;
            case R.id.login:
                MyUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(getStr(tvPhone))) {
                    mToast("请输入正确的手机号");
                    return;
                }
                // Without a stored code, for example before the SMS response arrives, every
                // attempt is rejected here.
                if (isNull(code) || !code.equals(getStr(tvCode))) {
                    mToast("验证码错误");
                    return;
                }
                // A 5-character password such as "12345" fails this check, while 6 or more
                // characters pass.
                if (TextUtils.isEmpty(getStr(tvPassword)) || getStr(tvPassword).length() < 6) {
                    mToast("密码长度至少为6位");
                    return;
                }
                if (!getStr(tvPassword).equals(getStr(tvNewPassword))) {
                    mToast("两次输入密码不一致");
                    return;
                }
                // Only the phone and the repeated password go to the server; the typed code was
                // checked locally above.
                httpCent.findPassword(getStr(tvPhone), getStr(tvNewPassword), this, 2);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                code = (String) data;
                timer.start();
                break;
            case 2:
                mToast("密码已重置");
                finish();
                break;
        }
        super.dataBack(data, requestCode);
    }
}
