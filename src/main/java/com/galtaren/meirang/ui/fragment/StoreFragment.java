/*
 * Sets up the store screen. initView adds the two page fragments and hands them, with their tab
 * titles, to a BaseFragmentAdapter on the pager, then ties the tab strip to that pager. Taps on
 * search and message open their screens.
 */
package com.galtaren.meirang.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.base.BaseFragmentAdapter;
import com.galtaren.meirang.ui.MessageActivity;
import com.galtaren.meirang.ui.fragment.store.PrepareFragment;
import com.galtaren.meirang.ui.fragment.store.TheMonthFragment;
import com.galtaren.meirang.ui.store.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商城：本月商品和预购两页，顶部进入搜索和消息
 */
public class StoreFragment extends BaseFragment {
    @BindView(R.id.tab_store)
    TabLayout tabStore;
    @BindView(R.id.vp_store)
    ViewPager vpStore;

    /**
     * Titles pair with fragmentList by index: "本月" for TheMonthFragment and "预购" for
     * PrepareFragment.
     */
    private String[] title = {"本月", "预购"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_store;
    }

    @Override
    public void initView(View view) {
        fragmentList.add(new TheMonthFragment());
        fragmentList.add(new PrepareFragment());
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        vpStore.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(title)));
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so it runs
        // after setAdapter.
        tabStore.setupWithViewPager(vpStore);
    }

    @OnClick({R.id.tv_search, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                openActivity(SearchActivity.class);
                break;
            case R.id.iv_message:
                openActivity(MessageActivity.class);
                break;
        }
    }
}
