/*
 * Home page with three swipeable tabs whose child fragments are created along with this fragment.
 * initView puts the fragments and the title array, in the same order, into one adapter on the
 * child fragment manager and ties the tab strip to the pager. It then restyles the header whenever
 * a page is selected. onStart defers a tab indicator adjustment to the pager's message queue.
 */
package com.galtaren.meirang.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.base.BaseFragmentAdapter;
import com.galtaren.meirang.ui.fragment.home.EnterpriseCultureFragment;
import com.galtaren.meirang.ui.fragment.home.GourmetMasterFragment;
import com.galtaren.meirang.ui.fragment.home.RankingListFragment;
import com.galtaren.meirang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tab_order)
    TabLayout tabHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.line_home)
    View lineHome;

    private BaseFragmentAdapter adapter;
    private List<String> titleList;
    private String[] title = {"企业文化", "美食达人", "排行榜"};
    /**
     * Filled in initView. Its order must match title, since index i in both names the same page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private EnterpriseCultureFragment enterpriseCultureFragmentnew = new EnterpriseCultureFragment();
    private GourmetMasterFragment gourmetMasterFragment = new GourmetMasterFragment();
    private RankingListFragment rankingListFragment = new RankingListFragment();//排行榜

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }


    @Override
    public void initView(View view) {
        titleList = new ArrayList<>();
        fragmentList.add(enterpriseCultureFragmentnew);//企业文化
        fragmentList.add(gourmetMasterFragment);//美食达人
        fragmentList.add(rankingListFragment);//排行榜


        for (String titleStr : title) {
            titleList.add(titleStr);
        }
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpHome.setAdapter(adapter);
        tabHome.setupWithViewPager(vpHome);


        vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2, the ranking list, gets a green header with white tab text and indicator
                // and no divider line. The other pages get a white header with grey normal text
                // and a green selected tab and indicator. onPageSelected is not called for the
                // first page shown, so that page's look comes from the layout.
                llHome.setBackgroundColor(ContextCompat.getColor(getActivity(), position == 2 ? R.color.green : R.color.white));
                lineHome.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                if (position == 2) {
                    tabHome.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.green_shallow), ContextCompat.getColor(getActivity(), R.color.white));
                    tabHome.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.white));
                } else {
                    tabHome.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.grey), ContextCompat.getColor(getActivity(), R.color.green));
                    tabHome.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.green));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        //设置tab切换加长
        vpHome.post(new Runnable() {
            @Override
            public void run() {
                MyUtils.setTabLine(getContext(), tabHome, 10, 10);
            }
        });
    }
}
