/*
 * Shows a paged forum feed in a pull-to-refresh list, ten items per page, with a floating menu for
 * publishing posts and videos. findPage records the requested page in pageNo before calling
 * httpCent, and dataBack uses pageNo to have MyUtils.findPage merge the response into pageData and
 * the adapter. Pull-down reloads page 1, and pull-up asks for the next page only while
 * MyUtils.pageHasNext allows it. A PublishEventBus event reloads page 1 as well. The EventBus
 * registration made in initView is undone in onDestroyView.
 */
package com.galtaren.meirang.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.home.GourmetList;
import com.galtaren.meirang.event.PublishEventBus;
import com.galtaren.meirang.ui.adapter.GourmetMasterAdapter;
import com.galtaren.meirang.ui.home.PublishPostActivity;
import com.galtaren.meirang.ui.home.PublishVideoActivity;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 美食达人
 *
 */

public class GourmetMasterFragment extends BaseFragment {


    @BindView(R.id.pl_list)
    PullToRefreshListView plList;
    /**
     * Holds the merged paging state; MyUtils.findPage returns its replacement after each response.
     */
    private DataList pageData = new DataList();
    @BindView(R.id.fab1)
    FloatingActionButton fab1;
    @BindView(R.id.fab2)
    FloatingActionButton fab2;
    @BindView(R.id.menu_red)
    FloatingActionMenu menuRed;

    private GourmetMasterAdapter adapter;

    /**
     * The page of the request in flight, read by dataBack; every request path sets it through
     * findPage.
     */
    private int pageNo = 1;

    @Override
    public void initView(View v) {
        // Registration is what lets onEvent receive PublishEventBus posts; it ends with the view.
        EventBus.getDefault().register(this);
        StatusBarCompat.compat(getActivity());
        adapter = new GourmetMasterAdapter(getActivity());
        // Wires the list, its adapter and this fragment's refresh callbacks together.
        MyUtils.initListViewFragment(plList, adapter, this);
        findPage(1);
    }

    private void findPage(int page) {
        pageNo = page;
        // Page size 10 must match the 10 passed to MyUtils.findPage and pageHasNext.
        httpCent.onForum(page, 10,this,1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                MyUtils.log(getActivity(), (String) data);
                GourmetList config = JSONObject.parseObject((String)data, GourmetList.class);
                pageData = MyUtils.findPage(pageData, pageNo, 10, plList, adapter, config);
                break;
           }
       }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the refresh indicator once a request ends, whether it succeeded or failed.
        MyUtils.closeRefresh(plList);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        pageNo = 1;
        findPage(pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page is one past the pages already loaded; before any response pageData is
        // empty, so there is no next page.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, plList))
            findPage(pageNo);

    }

    @Override
    public void onPause() {
        super.onPause();
        // adapter is only created in initView, hence the null check before stopping video
        // playback.
        if(adapter!=null) {
            adapter.closeVideo();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_gourmet_master;
    }

    @OnClick({R.id.fab1, R.id.fab2, R.id.fab3})
    public void onViewClicked(View view) {
        // Each choice closes the menu before opening its screen; the two video entries differ only
        // in the boolean they put in the bundle.
        switch (view.getId()) {
            case R.id.fab1:
                menuRed.close(true);
                openActivity(PublishPostActivity.class);
                break;
            case R.id.fab2:
                menuRed.close(true);
                Bundle bd = new Bundle();
                bd.putBoolean("", true);
                openActivity(PublishVideoActivity.class,bd);
                break;
            case R.id.fab3:
                menuRed.close(true);
                Bundle bd1 = new Bundle();
                bd1.putBoolean("", false);
                openActivity(PublishVideoActivity.class,bd1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEventBus eventBus) {
        // Reloads from page 1 so newly published content appears at the top.
        findPage(1);
    }
}
