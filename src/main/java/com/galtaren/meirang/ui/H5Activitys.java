/*
 * Shows an order's electronic invoice in a WebView. initData takes the OrderListBean passed in the
 * intent, applies the WebView settings and loads the invoice page built on BaseApi.base_url, with
 * the order id as the orderId query parameter.
 */
package com.galtaren.meirang.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.OrderListBean;

public class H5Activitys extends BaseActivity {

    @BindView(R.id.h5)
    WebView web;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("电子发票");


    }

    @Override
    public void initData() {

        // The caller must store the parcelable under this same key. If it is absent, orderListBean
        // is null and getId throws.
        OrderListBean orderListBean = getIntent().getParcelableExtra("");
        setWebviewSetting(web.getSettings(), this.getApplicationContext().getCacheDir().getAbsolutePath());
        web.loadUrl(BaseApi.base_url + "order/invoice?orderId=" + orderListBean.getId());
        // A plain WebViewClient makes links and redirects open inside this WebView rather than
        // being handed to an outside browser.
        web.setWebViewClient(new WebViewClient());

    }

    /**
     * Same configuration as H5Activity's method of the same name: no HTTP cache, JavaScript and
     * file access on, storage under the given path, and pages fitted to the screen width.
     */
    public static void setWebviewSetting(WebSettings web, String cahchPath) {

        web.setTextZoom(100);
        web.setJavaScriptEnabled(true);   //开启js功能
        web.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高网页渲染的优先级
        //设置http缓存模式
        web.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setDomStorageEnabled(true);
        web.setDatabaseEnabled(true);
        web.setDatabasePath(cahchPath);
        web.setAppCachePath(cahchPath);
        web.setAppCacheEnabled(true);
        web.setAllowFileAccess(true);
        web.setBuiltInZoomControls(false);  //不显示缩放按钮
        //自适应屏幕
        web.setUseWideViewPort(true);
        web.setLoadWithOverviewMode(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }
}
