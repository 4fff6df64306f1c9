/*
 * Registers a new account in three server round trips, each tagged with a request code that
 * dataBack switches on: 1 asks whether the phone is taken, 2 sends the SMS and returns its code,
 * and 3 creates the account. The code returned by request 2 is kept in the field code and compared
 * with the typed code before request 3 is sent, so registering is refused until an SMS answer has
 * arrived. The countdown built in initData starts only when that code comes back.
 */
package com.galtaren.meirang.ui.user;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.RegExpUtils;

/**
 * Sign-up: an unregistered phone gets an SMS code, then phone, password and an optional invitation
 * code are registered and the screen goes back to the login.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_invite)
    EditText edtInvite;
    /**
     * Null until request 2 answers; a later SMS answer overwrites it, so only the latest code
     * matches.
     */
    String code;
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("注册");
    }

    @Override
    public void initData() {
        timer = MyUtils.getTimeCount(tvGetCode);
    }

    @OnClick({R.id.tv_getCode, R.id.btn_register})
    public void onViewClicked(View view) {
        // Checked before the switch, so both the code button and the register button need a valid
        // phone.
        if (!RegExpUtils.isPhone(getStr(edtPhone))) {
            mToast("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getCode:
                // Request 1 asks whether the phone is registered; only a new one gets the code (2).
                httpCent.islogined(getStr(edtPhone), this, 1);
                break;
            case R.id.btn_register:
                MyUtils.hideSoftInput(this);
                if (isNull(code) || !code.equals(getStr(edtCode))) {
                    mToast("验证码错误");
                    return;
                }
                // Only the length is checked: "12345" is refused and "123456" passes.
                if (getStr(edtPwd).length() < 6) {
                    mToast("密码长度至少为6位");
                    return;
                }
                httpCent.onRegister(getStr(edtPhone), getStr(edtPwd), getStr(edtInvite), this, 3);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                // Only the text "true", in any letter case, counts as registered; any other
                // answer, null included, goes on to send the SMS.
                if (Boolean.parseBoolean((String) data)) {
                    mToast("该手机号已注册");
                } else {
                    httpCent.sendSms(getStr(edtPhone), this, 2);
                }
                break;
            case 2:
                code = (String) data;
                timer.start();
                break;
            case 3:
                mToast("注册成功，请登录");
                finish();
                break;
        }
        super.dataBack(data, requestCode);
    }
}
