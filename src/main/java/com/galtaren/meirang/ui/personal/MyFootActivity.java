/*
 * Shows records from httpCent.getFoot in a pull-to-refresh list, ten per page. initData builds the
 * adapter, attaches it to the list and requests page 1. Each reply tagged 1 reaches dataBack,
 * where it is parsed as a FootResponse and passed with pageNo to MyUtils.findPage. The DataList
 * that call returns replaces pageData. Pull-down restarts at page 1, and pull-up works out the
 * next page from pageData.
 */
package com.galtaren.meirang.ui.personal;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.home.FootResponse;
import com.galtaren.meirang.ui.adapter.FootAdapter;
import com.galtaren.meirang.utils.MyUtils;

public class MyFootActivity extends BaseActivity {

    @BindView(R.id.pl_foot)
    PullToRefreshListView plFoot;
    int pageNo = 1;
    FootAdapter adapter;
    private DataList pageData = new DataList();

    @Override
    protected int getLayout() {
        return R.layout.activity_foot;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("我的足迹");
    }

    private void findPage(int page) {
        // Page size 10 must match dataBack and onPullUpToRefresh, and the final 1 is the tag
        // dataBack checks. This method does not set pageNo, so callers set it first.
        httpCent.getFoot(page, 10, this, 1);
    }

    @Override
    public void dataBack(Object data, int num) {
        super.dataBack(data, num);
        if (num == 1) {
            String result = (String) data;
            MyUtils.log(this, result);
            FootResponse response = JSONObject.parseObject(result, FootResponse.class);
            pageData = MyUtils.findPage(pageData, pageNo, 10, plFoot, adapter,
                    response);
        }
    }

    @Override
    public void initData() {
        adapter = new FootAdapter(this);
        MyUtils.initListView(plFoot, adapter, this);
        findPage(1);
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
        // Example: if pageData.getPages() returns 2, pageNo becomes 3. Page 3 is requested only if
        // MyUtils.pageHasNext accepts pageData with page size 10.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, plFoot)) {
            findPage(pageNo);
        }
    }
}
