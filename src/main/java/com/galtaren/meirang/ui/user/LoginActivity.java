/*
 * Signs the user in either by phone and password or through a WeChat or QQ account via ShareSDK.
 * Phone login sends request code 1. A third-party login first asks the platform for user info,
 * then sends the platform token under request code 2, with type 2 for WeChat or 1 for QQ. Both
 * responses are cached as the Auth and lead to MainActivity after a short delay. The other links
 * open the registration, agreement and password reset screens.
 */
package com.galtaren.meirang.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.auth.Auth;
import com.galtaren.meirang.ui.MainActivity;
import com.galtaren.meirang.utils.MyUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * The WeChat or QQ click sets this, and onComplete reads it when it sends the token login; it
     * stays 0 until one of them is tapped.
     */
    private int type = 0;
    private String token;


    @OnClick({R.id.tv_register, R.id.xie_yi, R.id.btn_login, R.id.tv_forget, R.id.wx, R.id.qq})
    public void onViewClicked(View view) {
        Platform wx;
        Platform qq;
        switch (view.getId()) {
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.xie_yi:
                openActivity(AgreementActivity.class);
                break;
            case R.id.btn_login:
                MyUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(getStr(edtPhone))) {
                    mToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(getStr(edtPwd))) {
                    mToast("请输入密码");
                    return;
                }
               httpCent.onLogin(getStr(edtPhone), getStr(edtPwd), this, 1);
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.wx:
                type = 2;
                wx = ShareSDK.getPlatform(Wechat.NAME);
                wx.SSOSetting(true);
                // When isClientValid reports no usable WeChat client, a toast is shown and
                // authorization is not started.
                if (!wx.isClientValid()) {
                    mToast("未安装微信，请先安装微信");
                    return;
                }
                authorize(wx);
                break;
            case R.id.qq:
                type = 1;
                qq = ShareSDK.getPlatform(QQ.NAME);
                qq.SSOSetting(true);
                authorize(qq);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Codes 1 and 2 are handled alike: both replies are parsed as Auth and cached before the
        // delayed switch to MainActivity.
        if (requestCode == 1 || requestCode == 2) {
            String response = (String) data;
            AuthManager.cacheAuth(this, JSONObject.parseObject(response, Auth.class));
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    openActivity(MainActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public void errorBack(String msg, int requestCode) {
        super.errorBack(msg, requestCode);
    }

    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        // This activity becomes the listener, so onComplete, onError or onCancel receive the
        // outcome of showUser.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action from showUser triggers the server login; other actions are
        // ignored.
        if(action == Platform.ACTION_USER_INFOR) {
            token = platform.getDb().getToken();
            // The request is posted to the UI thread, so httpCent is called there whatever thread
            // delivers the ShareSDK callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    httpCent.loginByToken(token,type, LoginActivity.this, 2);
                }
            });
        }
    }

    /**
     * A failed or cancelled authorization is ignored, and the screen stays as it was.
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }


}
