/*
 * Shows a web page in a WebView under a simple action bar titled with a fixed heading; the address
 * is read from a string extra on the launching intent once the views are bound.
 */
package com.galtaren.meirang.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;

/**
 * 网页：打开页面时在 "" 下传入网址
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("详情内容");
    }

    @Override
    public void initData() {
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link taps load inside this WebView instead of being handed
        // to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra(""));
    }
}
