/*
 * Shows the user's saved items in a pull-to-refresh list, 10 per page. httpCent requests use code
 * 1 to load a page and code 2 to cancel a saved item. dataBack parses each page into
 * CollectionBean and passes it with the current pageData to MyUtils.findPage, whose return value
 * replaces pageData. Pulling down and a successful cancel both start again at page 1, and pulling
 * up asks for the page after pageData.getPages() only when MyUtils.pageHasNext allows it.
 */
package com.galtaren.meirang.ui.collection;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.CollectionBean;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.ui.adapter.CollectionAdapter;
import com.galtaren.meirang.utils.MyUtils;

public class MyCollectionActivity extends BaseActivity implements CollectionAdapter.myClickListener {

    @BindView(R.id.lv_collect)
    PullToRefreshListView lvCollect;
    private CollectionAdapter collectionAdapter;
    /**
     * Starts as an empty DataList, so getPages before the first reply reads the value of a new
     * instance.
     */
    private DataList pageData = new DataList();
    private int pageNo = 1;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("我的收藏");
        collectionAdapter = new CollectionAdapter(this);
        MyUtils.initListView(lvCollect, collectionAdapter, this);
        collectionAdapter.setMyClickListener(this);
    }

    @Override
    public void initData() {
        findPage(1);
    }

    /**
     * Sets the pageNo field that dataBack passes to MyUtils.findPage to the page requested.
     */
    private void findPage(int pageNo) {
        this.pageNo = pageNo;
        // This 10 must match the page size passed to findPage and pageHasNext in dataBack and
        // onPullUpToRefresh.
        int pageSize = 10;
        httpCent.collectionList(pageNo, pageSize, this, 1);
    }

    @Override
    public void dataBack(Object response, int requestCode) {
        super.dataBack(response, requestCode);
        switch (requestCode) {
            case 1:
                CollectionBean data = JSONObject.parseObject((String) response, CollectionBean.class);
                // pageNo here is whatever findPage stored last, so if two replies arrive out of
                // order both use the later page number.
                pageData = MyUtils.findPage(pageData, pageNo, 10, lvCollect, collectionAdapter, data);
                break;
            case 2:
                mToast("取消成功！");
                findPage(1);
                break;
        }
    }

    @Override
    public void delete(int id) {
        // The reply comes back as code 2, which shows a toast and reloads page 1.
        httpCent.collectionCancel(id, this, 2);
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
        // Example: if getPages returns 2, pageNo becomes 3, and page 3 is requested only when
        // pageHasNext returns true.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, lvCollect)) {
            findPage(pageNo);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }
}
