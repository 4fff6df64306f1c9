/*
 * Lists all evaluations of one product in a pull-to-refresh list, ten per page. The product comes
 * from the intent, and findPage asks for one page under request index 1. dataBack hands each
 * reply, with the current pageNo, to MyUtils.findPage, and keeps the paging state it returns in
 * pageData. Pull-down restarts at page 1, and pull-up asks for the page after pageData's count.
 */
package com.galtaren.meirang.ui.store;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.bean.store.ProductEvaluteResponse;
import com.galtaren.meirang.ui.adapter.EvaluteAdapter;
import com.galtaren.meirang.utils.MyUtils;

public class MoreEvaluteActivity extends BaseActivity {

    @BindView(R.id.pl_more)
    PullToRefreshListView plMore;
    /**
     * dataBack reads this field, but findPage takes its page as a parameter, so the field must be
     * set to the requested page before the reply comes back.
     */
    private int pageNo = 1;
    EvaluteAdapter adapter;
    ProductBean bean;
    private DataList pageData = new DataList();

    @Override
    protected int getLayout() {
        return R.layout.activity_more_evalute;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("全部评价");
        // The product is read under an empty key, and findPage calls bean.getId(), so this extra
        // must be present.
        bean = this.getIntent().getParcelableExtra("");
    }

    @Override
    public void initData() {
        adapter = new EvaluteAdapter(this);
        MyUtils.initListView(plMore,adapter,this);
        findPage(1);
    }

    private void findPage(int pageNo) {
        // The page size 10 must match the 10 given to MyUtils.findPage and pageHasNext.
        httpCent.getProductEvList(pageNo,10,bean.getId(),this,1);
    }

    @Override
    public void dataBack(Object s, int index) {
        super.dataBack(s, index);
        if (index == 1) {
            ProductEvaluteResponse productEvaluteResponse = JSONObject.parseObject((String)s,ProductEvaluteResponse.class);
            pageData = MyUtils.findPage(pageData, pageNo,10,plMore,adapter,productEvaluteResponse);
        }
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
        // This reads pageData from an earlier response; before the first page has arrived it is
        // empty, so a pull-up finds no next page.
        pageNo = pageData.getPages() + 1;
        // A request is sent only when pageHasNext reports another page. Otherwise pageNo stays
        // raised but nothing is fetched.
        if (MyUtils.pageHasNext(pageData,10,plMore)) {
            findPage(pageNo);
        }
    }
}
