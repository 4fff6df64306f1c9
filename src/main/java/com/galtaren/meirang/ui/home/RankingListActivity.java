/*
 * Shows a user's posts as a pull-to-refresh list, ten per page. initView reads a RankBean and a
 * type from the intent, titles the screen with the user's nickname and loads page 1. Each tag 1
 * reply is parsed as a GourmetList and merged by MyUtils.findPage into pageData. pageData holds
 * the paging state that pull-up uses to pick the next page. Pull-down resets to page 1, and
 * finishBack closes the refresh indicator after each request.
 */
package com.galtaren.meirang.ui.home;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.home.GourmetList;
import com.galtaren.meirang.bean.home.RankBean;
import com.galtaren.meirang.ui.adapter.GourmetMasterAdapter;
import com.galtaren.meirang.utils.MyUtils;

/**
 * 排行榜界面
 */
public class RankingListActivity extends BaseActivity {

    @BindView(R.id.pl_ranking_list)
    PullToRefreshListView plRankingList;


    GourmetMasterAdapter adapter;
    private DataList pageData = new DataList();
    private int pageNo = 1;
    RankBean rankBean;
    int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_list_ranking;
    }

    @Override
    public void initView() {
        // rankBean must be present: initView reads its user nickname at once, and findPage reads
        // its uid.
        rankBean = getIntent().getParcelableExtra("");
        type = getIntent().getIntExtra("type", 0);
        onSimpleActionBar();
        setSimpleActionBar(rankBean.getUser().getNickname());
        adapter = new GourmetMasterAdapter(this);
        MyUtils.initListView(plRankingList, adapter, this);
        findPage(1);
    }

    private void findPage(int page) {
        // The type sent to the server is the intent's type plus one, so the default 0 asks for
        // type 1. The page size 10 must match the size given to findPage and pageHasNext.
        httpCent.forumUidList(rankBean.getUid(), page, 10, type + 1, this, 1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void dataBack(Object url, int tag) {
        super.dataBack(url, tag);
        if (tag == 1) {
            String str = (String) url;
            MyUtils.log(this, str);
            GourmetList gourmetList = JSONObject.parseObject(str, GourmetList.class);
            // The parsed list, pageNo and size 10 go to MyUtils.findPage. Its result replaces
            // pageData, which the next pull-up uses to compute the following page.
            pageData = MyUtils.findPage(pageData, pageNo, 10, plRankingList, adapter, gourmetList);
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // The pull indicator is closed here, once a request has finished.
        MyUtils.closeRefresh(plRankingList);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Setting pageNo back to 1 makes the next reply count as the first page.
        pageNo = 1;
        findPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page comes from the loaded page count, so pages 2 leads to a request for page
        // 3. Before any response pageData is empty, and the request is sent only if pageHasNext
        // allows it.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, plRankingList)) {
            findPage(pageNo);
        }
    }
}
