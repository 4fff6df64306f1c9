/*
 * Shows pre-order products as a swipeable carousel with details for the current item, a quantity
 * stepper and a buy button that opens order confirmation. initView registers with EventBus and
 * requests products; the reply arrives in dataBack with tag 1 and goes to showShop, which fills
 * the carousel and shows the first product. Swiping replaces the shared bean field, so buying uses
 * the product currently on screen. Collect events received over EventBus send a request tagged 2,
 * whose reply shows a toast. Registration in initView is paired with unregistration in
 * onDestroyView.
 */
package com.galtaren.meirang.ui.fragment.store;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.bean.order.ShopBean;
import com.galtaren.meirang.event.CollectEventBus;
import com.galtaren.meirang.ui.adapter.MyViewPagerAdapter;
import com.galtaren.meirang.ui.order.SureOrderActivity;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrepareFragment extends BaseFragment {


    @BindView(R.id.vp_img)
    ViewPager vpImg;
    @BindView(R.id.viewPagerContainer)
    RelativeLayout viewPagerContainer;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_cout)
    TextView tvShopCout;
    @BindView(R.id.ll_tag_1)
    LinearLayout llTag1;
    @BindView(R.id.tv_shop_params)
    TextView tvShopParams;
    @BindView(R.id.tv_shop_explain)
    TextView tvShopExplain;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.btn_now_buy)
    Button btnNowBuy;

    /**
     * Page passed to the product request; it is read only once, in initView.
     */
    private int page=1;
    /**
     * Product currently displayed; null until a non-empty list arrives, and the buy button does
     * nothing while it is null.
     */
    ProductBean bean;

    @Override
    public void initView(View view) {
        // Must be balanced by the unregister in onDestroyView, since EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        httpCent.preProduct(page,100,this,1);
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        // The tag passed as the last argument of each httpCent call comes back as type here: 1 for
        // the product list, 2 for the collect request.
        if(type==1){
            ShopBean shopBean = JSONObject.parseObject((String) data, ShopBean.class);
            showShop(shopBean.getRecords());
        }else if(type==2){
            MyUtils.mToast(getActivity(),"收藏成功！");
        }
    }

    private void showShop(List<ProductBean> shops) {
        // With a null or empty list the detail area is left untouched and bean keeps its previous
        // value.
        if(shops!=null && shops.size()>0){
            bean=shops.get(0);
            showProduct(bean);
        }
        //设置图片轮播样式
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyUtils.getWidth(getActivity())*6/10, MyUtils.getWidth(getActivity())*7/10);
        // The pager is sized from screen width, so a 1080 px screen gives 648 wide by 756 tall.
        // Turning off clipping on both the pager and its container lets neighbouring pages draw
        // outside that narrower box.
        vpImg.setClipChildren(false);
        viewPagerContainer.setClipChildren(false);
        vpImg.setLayoutParams(layoutParams);
        vpImg.setAdapter(new MyViewPagerAdapter(getActivity(), shops));
        vpImg.setPageTransformer(true, new ZoomOutPageTransformer());
        // Keeps two pages on each side alive, so the neighbours peeking past the pager's edges
        // stay drawn while swiping.
        vpImg.setOffscreenPageLimit(2);
        vpImg.setPageMargin(100);
        // Touches on the container area outside the pager are forwarded to it, so a swipe on a
        // peeking side page still scrolls.
        viewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return vpImg.dispatchTouchEvent(event);
            }
        });
        vpImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The container is redrawn because neighbouring pages are drawn outside the
                // pager's own bounds.
                if(viewPagerContainer != null)
                {
                    viewPagerContainer.invalidate();
                }
                // The position indexes the same list given to the adapter, which keeps bean in
                // step with the visible page.
                bean=shops.get(position);
                showProduct(bean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showProduct(ProductBean bean) {
        tvShopName.setText(bean.getName());
        tvShopCout.setText(bean.getWeightExplain());
        tvShopParams.setText(bean.getPreProductionTimeStr());
        tvShopExplain.setText(bean.getExplain());
        String price = "预购款"+MyUtils.getMoney(getActivity(),bean.getpPrice());
        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
        // The span starts at index 3, the length of the three-character prefix, so only the money
        // text is drawn at twice the size.
        spannableString.setSpan(sizeSpan, 3,price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSinglePrice.setText(spannableString);
    }

    @OnClick({R.id.iv_reduce, R.id.iv_add, R.id.btn_now_buy})
    public void onViewClicked(View view) {
        // The quantity lives only in the TextView, so each click parses it back out.
        int count = Integer.valueOf(tvShopCount.getText().toString());
        switch (view.getId()) {
            case R.id.iv_reduce:
                // Keeps the quantity at least 1: from 2 a tap gives 1, and from 1 it does nothing.
                if(count<=1){
                    return;
                }
                count=count-1;
                tvShopCount.setText(""+count);
                break;
            case R.id.iv_add:
                count=count+1;
                tvShopCount.setText(""+count);
                break;
            case R.id.btn_now_buy:
                if(bean==null){
                    return;
                }
                List<OrderBean> beanList = new ArrayList<>();
                OrderBean orderBean = new OrderBean();
                // This changes the displayed bean object itself before it is wrapped in the order.
                bean.setType(1);
                orderBean.setProduct(bean);
                orderBean.setNum(count);
                beanList.add(orderBean);
                Bundle bundle = new Bundle();
                // The one-item order list travels to SureOrderActivity as a parcelable list inside
                // the bundle.
                bundle.putParcelableArrayList("",(ArrayList<? extends Parcelable>) beanList);
                openActivity(SureOrderActivity.class,bundle);
                break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(CollectEventBus bus){
        httpCent.collect(bus.getId(),this,2);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_prepare;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops events from reaching a fragment that no
        // longer has views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
