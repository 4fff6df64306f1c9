/*
 * A pull-to-refresh list of after-sale records loaded ten per page. pageNo holds the last page
 * asked for: initData and pull-down ask for page 1, and pull-up adds one and asks for that page.
 * Each code 1 response stops the refresh indicator, clears the list when pageNo is 1, then appends
 * the page's records, so after two pull-ups pageNo is 3 and the list holds up to 30 records.
 */
package com.galtaren.meirang.ui.sale;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.store.SaleAfterBean;
import com.galtaren.meirang.ui.adapter.SaleAfterAdapter;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleServiceActivity extends BaseActivity {

    @BindView(R.id.lv_collect)
    PullToRefreshListView lvCollect;
    private int pageNo = 1;
    private List<SaleAfterBean.RecordsBean> list = new ArrayList<>();
    SaleAfterAdapter adapter;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("售后服务");
        adapter = new SaleAfterAdapter(list, this);
        MyUtils.initListView(lvCollect, adapter, this);
    }

    @Override
    public void initData() {
        findPage(1);
    }

    private void findPage(int currentPage) {
        // The page size is fixed at ten, and request code 1 is the one dataBack matches.
        httpCent.getSaleList(currentPage, 10, this, 1);
    }

    @Override
    public void dataBack(Object object, int code) {
        super.dataBack(object, code);
        switch (code) {
            case 1:
                lvCollect.onRefreshComplete();
                if (pageNo == 1) {
                    list.clear();
                }
                SaleAfterBean bean = MyGsonUtils.getBeanByJson((String) object, SaleAfterBean.class);
                list.addAll(bean.getRecords());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Reset before the request so the response replaces the list instead of appending to it.
        pageNo = 1;
        findPage(1);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        pageNo++;
        findPage(pageNo);
    }
}
