/*
 * Shows the user agreement page. initView sets the simple action bar title, and initData loads
 * into the WebView the address made of BaseApi.base_url with "user_agreement" appended.
 */
package com.galtaren.meirang.ui.user;

import android.webkit.WebView;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.content)
    WebView content;

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("用户协议");
    }

    @Override
    public void initData() {
        content.loadUrl(BaseApi.base_url + "user_agreement");
    }

}
