/*
 * Shows the user's orders in three tabs, each with its own httpCent request and reply tag: 1 for
 * getOnGoing, 2 for getEvaluted, 3 for getCompleted. findPage and onTabSelected choose the request
 * from the tab position. dataBack parses any of those replies as an OrderResponse and merges it
 * into pageData through MyUtils.findPage. EventBus events ask to delete an order (tag 4), confirm
 * receipt (tag 5) or reload. After a tag 4 or 5 reply, the list gets a fresh adapter and page 1 of
 * the current tab is reloaded.
 */
package com.galtaren.meirang.ui.personal;

import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.order.OrderResponse;
import com.galtaren.meirang.event.DeletesEventBus;
import com.galtaren.meirang.event.ResfreshOrder;
import com.galtaren.meirang.event.SureGoodsEventBus;
import com.galtaren.meirang.ui.adapter.OrderAdapter;
import com.galtaren.meirang.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.pl_order)
    PullToRefreshListView plOrder;
    int pageNo = 1;
    private OrderAdapter adapter;
    private DataList pageData = new DataList();
    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    /**
     * Indexes 0, 1 and 2 of these titles must line up with the three request branches in findPage
     * and onTabSelected.
     */
    private String[] title = new String[]{
            "进行中", "待评价", "已完成"
    };
    int position = 0;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The tab at this index starts selected; without the extra, it is the first tab.
        position = getIntent().getIntExtra("", 0);
        onSimpleActionBar();
        setSimpleActionBar("我的订单");
        for (int i = 0; i < title.length; i++) {
            if (i == position) {
                tabOrder.addTab(tabOrder.newTab().setText(title[i]), true);
            } else {
                tabOrder.addTab(tabOrder.newTab().setText(title[i]), false);
            }
        }
        // The listener is attached after the tabs are added, so the initial selection does not
        // reach onTabSelected; the first load comes from initData.
        tabOrder.setOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        adapter = new OrderAdapter(this);
        MyUtils.initListView(plOrder, adapter, this);
        findPage(1);
    }

    private void findPage(int page) {
        // pageNo is stored before the request because dataBack passes it to MyUtils.findPage. With
        // no tab selected the position is -1, and nothing is requested.
        pageNo = page;
        if (tabOrder.getSelectedTabPosition() == 0) {
            httpCent.getOnGoing(page, 10, this, 1);
        } else if (tabOrder.getSelectedTabPosition() == 1) {
            httpCent.getEvaluted(page, 10, this, 2);
        } else if (tabOrder.getSelectedTabPosition() == 2) {
            httpCent.getCompleted(page, 10, this, 3);
        }

    }

    @Override
    public void dataBack(Object data, int num) {
        super.dataBack(data, num);
        if (num == 1 || num == 2 || num == 3) {
            String result = (String) data;
            MyUtils.log(this, result);
            OrderResponse response = JSONObject.parseObject(result, OrderResponse.class);
            pageData = MyUtils.findPage(pageData, pageNo, 10, plOrder, adapter,
                    response);
        } else if (num == 4) {
            // A new adapter replaces the old one, so rows listed before the delete or confirmation
            // are dropped, and page 1 of the selected tab is fetched again.
            adapter = new OrderAdapter(this);
            MyUtils.initListView(plOrder, adapter, this);
            findPage(1);
        } else if (num == 5) {
            adapter = new OrderAdapter(this);
            MyUtils.initListView(plOrder, adapter, this);
            findPage(1);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        pageNo = 1;
        findPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // Example: with pageData.getPages() at 2, the next page is 3, and findPage stores that
        // same value in pageNo again.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, plOrder)) {
            findPage(pageNo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted so that MyUtils.setTabLine runs after onStart returns, once the tab strip has had
        // a chance to be laid out.
        tabOrder.post(new Runnable() {
            @Override
            public void run() {
                MyUtils.setTabLine(OrderActivity.this, tabOrder, 40, 40);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Same mapping as findPage with page 1. The adapter is kept, so the new tab's first reply
        // reaches MyUtils.findPage with pageNo 1.
        pageNo = 1;
        if (tab.getPosition() == 0) {
            httpCent.getOnGoing(1, 10, this, 1);
        } else if (tab.getPosition() == 1) {
            httpCent.getEvaluted(1, 10, this, 2);
        } else if (tab.getPosition() == 2) {
            httpCent.getCompleted(1, 10, this, 3);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletesEventBus deletesEventBus) {
        // Delivered on the main thread; the server's reply arrives in dataBack under tag 4.
        httpCent.delOrder(deletesEventBus.getOrderBean().getId(), this, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResfreshOrder resfreshOrder) {
        findPage(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SureGoodsEventBus sureGoodsEventBus) {
        httpCent.orderConfirm(sureGoodsEventBus.getBean().getId(), this, 5);
    }
}
