/*
 * Shows a ranking board with three tabs whose position becomes the rank type sent to
 * httpCent.getRank, ten entries per page. On page 1, dataBack fills the three podium slots from
 * the first three records and remembers them in rankBean1 to rankBean3, then merges the page into
 * the pull-to-refresh list through MyUtils.findPage. The user's own rank is shown above the list
 * on every response. Tapping a filled podium slot opens RankingListActivity with the selected tab
 * and that entry. type, pageNo and pageData are shared between the request methods and dataBack.
 */
package com.galtaren.meirang.ui.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.home.PageBean;
import com.galtaren.meirang.bean.home.RankBean;
import com.galtaren.meirang.bean.home.RankResponse;
import com.galtaren.meirang.ui.adapter.RankingAdapter;
import com.galtaren.meirang.ui.home.RankingListActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 *
 */

public class RankingListFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.iv_two_head)
    ImageView ivTwoHead;
    @BindView(R.id.tv_two_nick)
    TextView tvTwoNick;
    @BindView(R.id.tv_two_ranking)
    TextView tvTwoRanking;
    @BindView(R.id.tv_two_score)
    TextView tvTwoScore;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.iv_three_head)
    ImageView ivThreeHead;
    @BindView(R.id.tv_three_nick)
    TextView tvThreeNick;
    @BindView(R.id.tv_three_ranking)
    TextView tvThreeRanking;
    @BindView(R.id.tv_three_score)
    TextView tvThreeScore;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.iv_one_head)
    ImageView ivOneHead;
    @BindView(R.id.tv_one_nick)
    TextView tvOneNick;
    @BindView(R.id.tv_one_ranking)
    TextView tvOneRanking;
    @BindView(R.id.tv_one_score)
    TextView tvOneScore;
    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @BindView(R.id.tab_ranking)
    TabLayout tabRanking;
    @BindView(R.id.pl_ranking)
    PullToRefreshListView plRanking;
    /**
     * Created in initView, so it is null before then, which dataBack checks.
     */
    RankingAdapter rankingAdapter;
    private int pageNo = 1;
    private int type = 0;
    /**
     * The tab order sets the type values: 文章 is 0, 图片 is 1 and 视频 is 2.
     */
    String[] title = {"文章", "图片", "视频"};
    private DataList pageData = new DataList();



    @Override
    public void initView(View v) {
        for (String s : title) {
            tabRanking.addTab(tabRanking.newTab().setText(s));
        }
        rankingAdapter = new RankingAdapter(getActivity());
        MyUtils.initListViewFragment(plRanking, rankingAdapter, this);
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection does not call onTabSelected; the initial request comes only from findPage(1)
        // below.
        tabRanking.setOnTabSelectedListener(this);
        findPage(1);
    }

    private void findPage(int page) {
        pageNo = page;
        // The current type goes with every request, so pages are fetched for whichever tab was
        // selected last.
        httpCent.getRank(page, 10, type, this, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting defers the tab indicator styling until the tab views have been laid out.
        tabRanking.post(new Runnable() {
            @Override
            public void run() {
                MyUtils.setTabLine(getContext(), tabRanking, 20, 20);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // For example, choosing the third tab sets type 2 and reloads from page 1.
        type = tab.getPosition();
        findPage(1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void finishBack() {
        super.finishBack();
        MyUtils.closeRefresh(plRanking);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Re-requests the page number currently stored in pageNo.
        findPage(pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page is one past those already loaded; before any response there is none.
        pageNo = pageData.getPages() + 1;
        if ( MyUtils.pageHasNext(pageData, 10, plRanking))
            findPage(pageNo);

    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                if (rankingAdapter != null) {
                    // The adapter learns the type before the new rows arrive, so they render for
                    // the current tab.
                    rankingAdapter.setType(type);
                }
                Log.e("wwwwwwww","data:"+ (String) data);
                RankResponse response = JSONObject.parseObject((String) data, RankResponse.class);
                PageBean page = response.getPage();
                // A null record list is handled as an empty one.
                List<RankBean> myRank = page.getRecords() == null ? new ArrayList<RankBean>() : page.getRecords();
                // An empty rank from the server shows 暂无 instead of a number.
                tvMyRanking.setText("我的排名" + (TextUtils.isEmpty(response.getRank()) ? "暂无" : response.getRank()) );
                // A first page empties the podium and its click targets before filling them.
                if (pageNo == 1) {
                    rankBean1 = null;
                    rankBean2 = null;
                    rankBean3 = null;
                    tvOneNick.setText("");
                    tvOneScore.setText("");
                    ivOneHead.setImageDrawable(null);
                    tvTwoNick.setText("");
                    tvTwoScore.setText("");
                    ivTwoHead.setImageDrawable(null);
                    tvThreeNick.setText("");
                    tvThreeScore.setText("");
                    ivThreeHead.setImageDrawable(null);
                }
                // A later page with no records returns before touching the list.
                if (myRank.size() == 0 && pageNo != 1) return;
                // The first three records of page 1 fill the podium slots in order and are
                // remembered for clicks. With fewer than three, the remaining slots stay empty.
                if (pageNo == 1 && myRank.size() >= 1) {
                    rankBean1 = myRank.get(0);
                    RankBean b = myRank.get(0);
                    tvOneNick.setText(b.getUser().getNickname());
                    tvOneScore.setText(b.getNum() + "");
                    ImageTools.displayCircleImage(b.getUser().getHeadImg(),ivOneHead);
                }
                if (pageNo == 1 && myRank.size() >= 2) {
                    rankBean2 = myRank.get(1);
                    RankBean b = myRank.get(1);
                    tvTwoNick.setText(b.getUser().getNickname());
                    tvTwoScore.setText(b.getNum() + "");
                    ImageTools.displayCircleImage(b.getUser().getHeadImg(),ivTwoHead);
                }
                if (pageNo == 1 && myRank.size() >= 3) {
                    rankBean3 = myRank.get(2);
                    RankBean b = myRank.get(2);
                    tvThreeNick.setText(b.getUser().getNickname());
                    tvThreeScore.setText(b.getNum() + "");
                    ImageTools.displayCircleImage(b.getUser().getHeadImg(),ivThreeHead);
                }
                // Later pages come here directly and only add to the list, leaving the podium
                // untouched.
                pageData = MyUtils.findPage(pageData, pageNo, 10, plRanking, rankingAdapter, page,3);

                MyUtils.log(getActivity(), (String) data);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ranking_list;
    }

    /**
     * A null entry marks an empty podium slot, and tapping that slot does nothing.
     */
    RankBean rankBean1;
    RankBean rankBean2;
    RankBean rankBean3;

    @OnClick({R.id.rl_one, R.id.rl_three, R.id.rl_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                if (rankBean1 == null) return;
                Bundle bd = new Bundle();
                // The selected tab position goes with the entry so the detail screen uses the same
                // ranking type.
                bd.putInt("type", tabRanking.getSelectedTabPosition());
                bd.putParcelable("", rankBean1);
                MyUtils.openActivity(getActivity(), RankingListActivity.class, bd);
                break;
            case R.id.rl_three:
                if (rankBean3 == null) return;
                Bundle bd3 = new Bundle();
                bd3.putInt("type", tabRanking.getSelectedTabPosition());
                bd3.putParcelable("", rankBean3);
                MyUtils.openActivity(getActivity(), RankingListActivity.class, bd3);
                break;
            case R.id.rl_two:
                if (rankBean2 == null) return;
                Bundle bd2 = new Bundle();
                bd2.putInt("type", tabRanking.getSelectedTabPosition());
                bd2.putParcelable("", rankBean2);
                MyUtils.openActivity(getActivity(), RankingListActivity.class, bd2);
                break;
        }
    }
}
