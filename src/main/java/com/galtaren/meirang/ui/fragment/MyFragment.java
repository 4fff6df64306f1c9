/*
 * Profile screen that requests the personal info and the join info when created. It fills the
 * name, sex and round avatar from the first reply and keeps the second to choose where the share
 * entry leads. Each tapped entry opens one screen. The fragment registers with EventBus in
 * initView and unregisters in onDestroyView. While registered, a 10001 event reloads both requests
 * after a short delay and a ShareEventBus reloads only the join info; yearsBetween is a standalone
 * helper that touches no state.
 */
package com.galtaren.meirang.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.JoinBean;
import com.galtaren.meirang.bean.PersonalBean;
import com.galtaren.meirang.event.ShareEventBus;
import com.galtaren.meirang.ui.account.MyAccountActivity;
import com.galtaren.meirang.ui.address.AddressActivity;
import com.galtaren.meirang.ui.collection.MyCollectionActivity;
import com.galtaren.meirang.ui.join.AddJoinActivity;
import com.galtaren.meirang.ui.join.ShareFriendActivity;
import com.galtaren.meirang.ui.personal.MyFootActivity;
import com.galtaren.meirang.ui.personal.OrderActivity;
import com.galtaren.meirang.ui.sale.CustomerServiceActivity;
import com.galtaren.meirang.ui.sale.SaleServiceActivity;
import com.galtaren.meirang.ui.setting.EnterpriseActivity;
import com.galtaren.meirang.ui.setting.PersonalInfoActivity;
import com.galtaren.meirang.ui.setting.QRCodeActivity;
import com.galtaren.meirang.ui.setting.SettingActivity;
import com.galtaren.meirang.utils.EventBusUtils;
import com.galtaren.meirang.utils.ImageUtils;
import com.galtaren.meirang.utils.MyTimeUtils;
import com.galtaren.meirang.widget.MyItemTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile page. Tag 1 is personal info and tag 2 is join info; both replies are passed to super.
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;


    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;

    @BindView(R.id.tv_join)
    MyItemTextView tvJoin;


    /**
     * birth and imagePath hold values copied from the last personal info reply.
     */
    private String birth;

    private PersonalBean personalBean;

    /**
     * Stays null until a tag 2 reply arrives, and while null the share entry leads to the
     * application screen.
     */
    private JoinBean joinBean;

    private String imagePath;


    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }


    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Both requests run at once and their replies may arrive in either order; dataBack handles
     * each by its tag.
     */
    public void getData() {
        httpCent.personalInfo(this, 1);
        httpCent.joinInfo(this, 2);
    }


    @OnClick({R.id.iv_code, R.id.iv_setting, R.id.iv_user_head, R.id.tv_address, R.id.tv_account, R.id.tv_footprint, R.id.tv_evalute, R.id.tv_complete, R.id.tv_sale_service, R.id.tv_join, R.id.tv_enterprise,
            R.id.tv_collection, R.id.tv_service,R.id.tv_underway})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                //个人二维码
                openActivity(QRCodeActivity.class);
                break;
            case R.id.iv_setting:
                //设置
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_user_head:
                //个人信息
                openActivity(PersonalInfoActivity.class);
                break;
            case R.id.tv_account:
                //我的账户
                openActivity(MyAccountActivity.class);
                break;
            case R.id.tv_footprint:
                //浏览记录
                openActivity(MyFootActivity.class);
                break;
            case R.id.tv_collection:
                //我的收藏
                openActivity(MyCollectionActivity.class);
                break;
            case R.id.tv_evalute:
                //我的评价
                Bundle bundle1 = new Bundle();
                bundle1.putInt("", 1);
                openActivity(OrderActivity.class, bundle1);
                break;
            case R.id.tv_underway:
                //我的订单
                Bundle b = new Bundle();
                b.putInt("", 0);
                openActivity(OrderActivity.class, b);
                break;
            case R.id.tv_complete:
                //我的订单
                Bundle bundle = new Bundle();
                bundle.putInt("", 2);
                openActivity(OrderActivity.class, bundle);
                break;
            case R.id.tv_enterprise:
                //企业文化
                openActivity(EnterpriseActivity.class);
                break;
            case R.id.tv_address:
                //收获地址
                Bundle address = new Bundle();
                address.putBoolean("", false);
                openActivity(AddressActivity.class, address);
                break;
            case R.id.tv_service:
                //在线客服
                openActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_sale_service:
                //售后服务
                openActivity(SaleServiceActivity.class);
                break;
            case R.id.tv_join:
                //分享好友：还没有加盟申请时先填申请
                openActivity(joinBean == null ? AddJoinActivity.class : ShareFriendActivity.class);
                break;
        }
    }

    @Override
    public void dataBack(Object object, int tag) {
        // Tag 1: a sex of 0 shows 女 and any other value shows 男. Tag 2: the user's application, or
        // null when there is none.
        if (tag == 1) {
            // The reply is a JSON object string parsed into PersonalBean, and the avatar is loaded
            // from its headImg path.
            personalBean = JSONObject.parseObject((String) object, PersonalBean.class);
            birth = personalBean.getBirth();
            tvUserName.setText(personalBean.getNickname());
            if (personalBean.getSex() == 0) {
                tvUserInfo.setText("女");
            } else {
                tvUserInfo.setText("男");
            }
            imagePath = personalBean.getHeadImg();
            ImageUtils.displayCircleImage(imagePath, ivUserHead);
        } else if (tag == 2) {
            joinBean = JSONObject.parseObject((String) object, JoinBean.class);
        }
        super.dataBack(object, tag);
    }

    /**
     * Returns whole years counted from the given time until now. A later time gives a
     * negative value.
     */
    public static int yearsBetween(String smdate) throws ParseException {
        // The text must match yyyyMMddhhmmss, or parse throws a ParseException that the caller has
        // to handle.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
        Date d = sdf.parse(smdate);
        long beginTime = d.getTime();
        // Years are 365 days of 31536000 seconds with leap days ignored, and integer division
        // truncates: a gap of 729 days gives 1 and 730 days gives 2.
        long endTime = MyTimeUtils.getNowTimeMillis();
        // 秒数除以一年的秒数
        return (int) ((endTime - beginTime) / 1000L / 31536000);
    }

    @Subscribe
    public void Event(EventBusUtils<String> eventBusUtils) {
        // No thread mode is given, so this runs on the posting thread, and new Handler() binds to
        // that thread's Looper. getData then runs there 100 ms later.
        switch (eventBusUtils.getWhat()) {
            case 10001:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 100);

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEventBus eventBus) {
        // Only the join info is reloaded, so the share entry's target updates without refetching
        // the profile.
        httpCent.joinInfo(this, 2);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so events stop once the views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
