/*
 * Gives every screen one startup path and a shared set of helpers. Network results arrive through
 * the DataCallBack methods and list gestures through the pull-to-refresh listener, both
 * implemented on the activity itself, so the activity can be handed over as either callback.
 * onDestroy drops any EventBus registration the subclass made. The helpers wrap the page in a
 * title bar, start other screens with a Bundle, Parcelable or String extra, show toasts, read
 * trimmed input, open the dialer and request permissions.
 */
package com.galtaren.meirang.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.HttpCent;
import com.galtaren.meirang.api.myinterface.DataCallBack;

import org.greenrobot.eventbus.EventBus;

import rebus.permissionutils.PermissionEnum;

/**
 * Base for activities in this app. The layout comes from getLayout(); views are bound and
 * httpCent is ready before initView() and initData() run. The network, refresh and callback hooks
 * are empty, so subclasses override only the ones they need.
 */
public abstract class BaseActivity extends AppCompatActivity implements DataCallBack, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Assigned in onCreate just before initView, so it is still null in anything that runs
     * earlier, such as field initializers.
     */
    public HttpCent httpCent;
    /**
     * Both title bar views stay null until onSimpleActionBar inflates the bar, and the
     * setSimpleActionBar overloads rely on them.
     */
    private TextView tvActionTitle;
    private TextView tvActionRight;

    /**
     * 获取布局
     */
    protected abstract int getLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks the views up in
        // the content that is already set.
        setContentView(getLayout());
        ButterKnife.bind(this);
        httpCent = HttpCent.getInstance(this);
        // initView runs before initData, so data loading can assume the views are bound and set
        // up.
        initView();
        initData();
    }

    /**
     * 注册了 EventBus 的页面关闭时注销，关闭的页面不再响应事件
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 在页面上方加上标题栏（返回、标题、右侧文字）
     */
    public void onSimpleActionBar() {
        // Must run after setContentView, for example from initView. It takes the first child of
        // the content frame as the page, detaches it and re-adds it under the bar inside a
        // vertical LinearLayout. A second call would wrap the already wrapped page again and add
        // another bar.
        ViewGroup content = findViewById(android.R.id.content);
        View page = content.getChildAt(0);
        content.removeView(page);
        LinearLayout wrap = new LinearLayout(this);
        wrap.setOrientation(LinearLayout.VERTICAL);
        View bar = getLayoutInflater().inflate(R.layout.simple_action_bar, wrap, false);
        wrap.addView(bar);
        // Height 0 with weight 1 makes the page fill whatever height is left below the bar.
        wrap.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(wrap);
        tvActionTitle = bar.findViewById(R.id.tv_action_title);
        tvActionRight = bar.findViewById(R.id.tv_action_right);
        // The back arrow goes through doBack, so a subclass that overrides doBack changes what the
        // arrow does.
        bar.findViewById(R.id.tv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
    }

    /**
     * Needs onSimpleActionBar to have run first; before that tvActionTitle is null and this throws
     * a NullPointerException.
     */
    public void setSimpleActionBar(String title) {
        tvActionTitle.setText(title);
    }

    public void setSimpleActionBar(String title, String rightText, View.OnClickListener onRight) {
        setSimpleActionBar(title);
        tvActionRight.setText(rightText);
        // This overload is the only place that makes the right text visible, and it sets the click
        // handler at the same time.
        tvActionRight.setVisibility(View.VISIBLE);
        tvActionRight.setOnClickListener(onRight);
    }

    /**
     * 标题栏返回
     */
    public void doBack() {
        finish();
    }

    protected void openActivity(Class<?> pClass) {
        // Passes an empty Bundle, which adds no extras to the Intent.
        openActivity(pClass, new Bundle());
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // A null Bundle is allowed and simply starts the screen with no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 打开的页面用 getParcelableExtra("") 读取
     */
    protected void openActivity(Class<?> pClass, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("", parcelable);
        openActivity(pClass, bundle);
    }

    /**
     * 打开的页面用 getStringExtra("data") 读取
     */
    protected void openActivity(Class<?> pClass, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        openActivity(pClass, bundle);
    }

    public void mToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String getStr(EditText editText) {
        // Trims leading and trailing whitespace, so input made only of spaces comes back as an
        // empty string. A null EditText throws.
        return editText.getText().toString().trim();
    }

    public boolean isNull(String str) {
        // Returns true for both null and the empty string. Pair it with getStr so that
        // whitespace-only input also counts as empty.
        return TextUtils.isEmpty(str);
    }

    /**
     * 打开拨号界面
     */
    public void callDial(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 申请权限
     */
    public void chekPermission(PermissionEnum... permissions) {
        // Turns each PermissionEnum into the string from its toString(), because ActivityCompat
        // takes permission names as strings.
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].toString();
        }
        // Request code 1 is fixed for every call. The outcome comes back through
        // onRequestPermissionsResult, which this class does not override.
        ActivityCompat.requestPermissions(this, names, 1);
    }

    /**
     * Left empty, so a result for a requestCode that a subclass does not handle is dropped without
     * notice.
     */
    @Override
    public void dataBack(Object data, int requestCode) {

    }

    @Override
    public void errorBack(String msg, int requestCode) {

    }

    @Override
    public void finishBack() {

    }

    @Override
    public void solve(String msg) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉刷新
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //上拉加载
    }
}
