/*
 * Hosts the five-tab main screen. A bottom CommonTabLayout chooses which of five fragments is
 * visible; all five are added once to fl_wrap and later found by their string-resource tags.
 * onCreate binds views, builds the fragments and tabs, registers with AllActivitiesHolder and
 * requests runtime permissions. The activity listens on EventBus until onDestroy: cart-count
 * events update the badge on tab 3, and refresh events also jump to the cart page.
 */
package com.galtaren.meirang.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.HttpCent;
import com.galtaren.meirang.bean.TabEntity;
import com.galtaren.meirang.event.CountEventBus;
import com.galtaren.meirang.event.OnRefreshsEventBus;
import com.galtaren.meirang.ui.fragment.CartFragment;
import com.galtaren.meirang.ui.fragment.HomeFragment;
import com.galtaren.meirang.ui.fragment.MyFragment;
import com.galtaren.meirang.ui.fragment.PreOrderFragment;
import com.galtaren.meirang.ui.fragment.StoreFragment;
import com.galtaren.meirang.utils.AllActivitiesHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;


    /**
     * These three arrays are index-aligned: tab i takes entry i of each. Its position is the case
     * SwitchTo maps to a tag: 0 main, 1 store, 2 pre, 3 cart, 4 me.
     */
    private String[] mTitles = {"首页","商城", "鲜果卡", "购物车", "我的"};
    private int[] mIconUnselectIds = {R.drawable.iconhome,R.drawable.iconstore,R.drawable.iconcard, R.drawable.iconcart, R.drawable.iconme};
    private int[] mIconSelectIds = {R.drawable.iconhomepre,R.drawable.iconstorepre,R.drawable.iconcardpre, R.drawable.iconcartpre, R.drawable.iconmepre};




    //底部标签数据
    private ArrayList<CustomTabEntity> mTabEntities =new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        AllActivitiesHolder.addAct(this);
        requestPermissions();

    }
    private void requestPermissions() {
        // requestEach emits a separate result for each listed permission rather than one combined
        // result.
        new RxPermissions(this)
                .requestEach(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,

                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.SEND_SMS)

                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                    } else {
                        // Denied permission with ask never again
                    }
                });
    }

    public void initView() {

        HttpCent.getUser();
        initFragment();


        //初始化tabEntities集合
        for (int i = 0; i < mTitles.length; i++){
            // mTitles.length bounds the loop, so a shorter icon array throws
            // ArrayIndexOutOfBoundsException here.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        //设置点击事件
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                MainActivity.this.SwitchTo(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    private void initFragment() {
        // Registration comes before the early return, so a recreated activity still receives
        // events. onDestroy unregisters it to balance this call.
        EventBus.getDefault().register(this);
        // 重建时 FragmentManager 已恢复了这五个页面，不再重复添加
        if (getSupportFragmentManager().findFragmentByTag(getString(R.string.main_page)) != null) {
            return;
        }

        HomeFragment homeFragment=new HomeFragment();
        StoreFragment storeFragment=new StoreFragment();
        PreOrderFragment preOrderFragment=new PreOrderFragment();
        CartFragment cartFragment=new CartFragment();
        MyFragment myFragment=new MyFragment();

        // Home is added last and is the only page shown, so the screen opens on it. Its main_page
        // tag is also what the recreation check above looks for.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_wrap,myFragment,getString(R.string.me_page))
                .hide(myFragment)

                .add(R.id.fl_wrap,cartFragment,getString(R.string.cart_page))
                .hide(cartFragment)
                .add(R.id.fl_wrap,preOrderFragment,getString(R.string.pre_page))
                .hide(preOrderFragment)
                .add(R.id.fl_wrap,storeFragment,getString(R.string.store_page))
                .hide(storeFragment)
                .add(R.id.fl_wrap, homeFragment, getString(R.string.main_page))
                .show(homeFragment)
                .commit();
    }

    private void SwitchTo(int position) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hiding every fragment and then showing only the tag for this position leaves at most one
        // page visible. An unknown position or a missing tag leaves all of them hidden.
        hideFragments(fragmentTransaction); //隐藏所有Fragment
        Fragment fragment;
        switch (position){
            case 0:
                fragment=getSupportFragmentManager().findFragmentByTag(getString(R.string.main_page));
                if(fragment != null){
                    fragmentTransaction.show(fragment);
                }
                break;
            case 1:
                fragment=getSupportFragmentManager().findFragmentByTag(getString(R.string.store_page));
                if(fragment != null){
                    fragmentTransaction.show(fragment);
                }
                break;
            case 2:
                fragment=getSupportFragmentManager().findFragmentByTag(getString(R.string.pre_page));
                if(fragment != null){
                    fragmentTransaction.show(fragment);
                }
                break;
            case 3:
                fragment=getSupportFragmentManager().findFragmentByTag(getString(R.string.cart_page));
                if(fragment != null){
                    fragmentTransaction.show(fragment);
                }
                break;
            case 4:
                fragment=getSupportFragmentManager().findFragmentByTag(getString(R.string.me_page));
                if(fragment != null){
                    fragmentTransaction.show(fragment);
                }
                break;

        }
        // commitAllowingStateLoss keeps a switch made after onSaveInstanceState from throwing, but
        // that change in visibility can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
    //当发生改变的时候将所有的fragment设置隐藏的效果

    public void hideFragments(FragmentTransaction ft) {
        // getFragments returns every fragment the manager holds, so any fragment added elsewhere
        // is hidden too. An empty list is a no-op.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if ((fragments != null) && (fragments.size() > 0)) {
            for (Fragment fragment : fragments)
                ft.hide(fragment);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountEventBus event) {

        // A positive count shows a numeric badge on tab 3, the cart tab, and adjusts its margin;
        // for example, a count of 4 shows 4. Zero or a negative count removes the badge.
        if (event.getCount()>0) {

            tabLayout.showMsg(3, event.getCount());
            tabLayout.setMsgMargin(3, -10, 0);
        }else {
            tabLayout.hideMsg(3);
        }


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRefreshsEventBus event) {
        // Does the same hide-then-show as SwitchTo, fixed to the cart fragment. It then selects
        // tab 3 so the bar matches the visible page, and applies the badge rule used for count
        // events.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction); //隐藏所有Fragment
        Fragment fragment;
            fragment=getSupportFragmentManager().findFragmentByTag(getString(R.string.cart_page));
            if(fragment != null){
                fragmentTransaction.show(fragment);
                }
        fragmentTransaction.commitAllowingStateLoss();
        tabLayout.setCurrentTab(3);
        if (event.getCount()>0) {

            tabLayout.showMsg(3, event.getCount());
            tabLayout.setMsgMargin(3, -10, 0);
        }else {
            tabLayout.hideMsg(3);
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A second press at
            // 11500 (a gap of 1500) finishes all activities, while one at 12500 shows the toast
            // again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                AllActivitiesHolder.finishAllAct();

            }
            // The back key is consumed in both branches, so default back handling never closes
            // this activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }





}
