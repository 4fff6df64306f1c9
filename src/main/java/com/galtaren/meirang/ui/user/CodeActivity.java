/*
 * Handles the invite code step of login. initView reads a token from the launching intent, and the
 * button only checks that a code was entered. A response under request code 1 is cached as the
 * signed-in Auth, after which MainActivity is opened and this screen closes.
 */
package com.galtaren.meirang.ui.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.auth.Auth;
import com.galtaren.meirang.ui.MainActivity;
import com.galtaren.meirang.utils.MyUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CodeActivity extends BaseActivity {

    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_three_login)
    TextView btnThreeLogin;
    String token;
    int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_code;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("邀请码");
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            MyUtils.hideSoftInput(this);
            String response = (String) data;
            AuthManager.cacheAuth(this, JSONObject.parseObject(response, Auth.class));
            // Observable.timer fires once after 300 ms, and observeOn moves the callback to the
            // main thread, so openActivity and finish run on the UI thread.
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    openActivity(MainActivity.class);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.btn_three_login)
    public void onViewClicked() {
        // An empty code shows a toast and returns before anything else happens.
        if (TextUtils.isEmpty(getStr(edtCode))) {
            mToast("邀请码不能为空!");
            return;
        }

    }


}
