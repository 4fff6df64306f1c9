/*
 * Base Fragment that inflates the layout a subclass names, binds its views with ButterKnife,
 * fetches HttpCent, applies a shared ImmersionBar style and then calls initView. It gives empty
 * defaults for the DataCallBack and pull-to-refresh callbacks, so subclasses override only the
 * ones they need. The openActivity helpers start another Activity with optional extras. Binding
 * and httpCent are set before initView runs, so subclasses can use bound fields and make requests
 * from inside initView.
 */
package com.galtaren.meirang.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.galtaren.meirang.api.HttpCent;
import com.galtaren.meirang.api.myinterface.DataCallBack;

public abstract class BaseFragment extends Fragment implements DataCallBack, PullToRefreshBase.OnRefreshListener2 {

    public HttpCent httpCent;
    Unbinder unbinder;

    /**
     * 获取布局
     *
     * @return
     */
    public abstract int getLayout();

    /**
     * 初始化控件
     *
     * @param view
     */
    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        httpCent = HttpCent.getInstance(getActivity());
        //初始化沉浸式
        initImmersionBar();
        initView(view);
    }

    /**
     * 数据返回
     *
     * @param data
     * @param what
     */
    @Override
    public void dataBack(Object data, int what) {

    }

    /**
     * 错误信息返回
     *
     * @param msg
     * @param what
     */
    @Override
    public void errorBack(String msg, int what) {

    }

    /**
     * 结束返回
     */
    @Override
    public void finishBack() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉刷新
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //上拉加载
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * The parcelable is wrapped in a new Bundle, and the started Activity must read it back under
     * the same key used below.
     */
    protected void openActivity(Class<?> pClass, Parcelable parcelable) {
        Intent intent = new Intent(getActivity(), pClass);
        Bundle intentBundle = new Bundle();
        intentBundle.putParcelable("", parcelable);
        intent.putExtras(intentBundle);
        startActivity(intent);
    }

    protected void openActivity(Class<?> pClass) {
        // Passes an empty Bundle, so the started Activity gets no extras.
        openActivity(pClass, new Bundle());
    }

    protected ImmersionBar mImmersionBar;

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(getActivity());
        // Shared style for every subclass. Subclasses that want a different bar can override
        // initImmersionBar.
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * 重新显示时恢复沉浸式
     *
     * @param isHidden
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // hide and show do not recreate the view, so onViewCreated does not run again. The bar is
        // re-initialised here each time the fragment becomes visible.
        if (!isHidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    /**
     * 状态处理
     *
     * @param msg
     */
    @Override
    public void solve(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set in onViewCreated, so this step depends on the view having been
        // created.
        mImmersionBar.destroy();
        unbinder.unbind();
    }
}
