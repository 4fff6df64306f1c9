/*
 * Shows a culture detail page in a WebView. initView titles the action bar, and initData takes the
 * CultureBean passed in the intent, configures the WebView and loads the server's culture view
 * page for that bean's id, built on BaseApi.base_url.
 */
package com.galtaren.meirang.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.home.CultureBean;

public class H5Activity extends BaseActivity {

    @BindView(R.id.h5)
    WebView web;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("详情内容");

    }

    @Override
    public void initData() {

        // The caller must store the parcelable under this same key. Without it cultureBean is null
        // and the getId call below throws.
        CultureBean cultureBean = getIntent().getParcelableExtra("");
        // Settings are applied before loadUrl so that the first load already runs with JavaScript,
        // DOM storage and the cache setup.
        setWebviewSetting(web.getSettings(), this.getApplicationContext().getCacheDir().getAbsolutePath());
        web.loadUrl(BaseApi.base_url+"corporate/culture/view/"+cultureBean.getId());

    }

    /**
     * Static so other screens can reuse it. HTTP caching is turned off, so each load goes to the
     * network, while the database and app cache files live under the given path, normally the app
     * cache directory. Wide-viewport and overview mode scale wide pages to fit the screen.
     */
    public  static void setWebviewSetting(WebSettings web, String cahchPath) {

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
