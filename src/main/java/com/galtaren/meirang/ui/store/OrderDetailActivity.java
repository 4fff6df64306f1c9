/*
 * Product detail screen. At start it sends three requests, and dataBack tells their replies apart
 * by index: 1 is the cart contents, 3 the full product record, 4 the first page of evaluations.
 * Clicks add to cart (2) or collect (5), and a ZanEventBus event sends a like (7) whose reply
 * reloads the evaluations. Reply 3 replaces the product bean from the intent, and later clicks use
 * whichever bean is current. Two tabs switch between the detail images and the evaluation list.
 */
package com.galtaren.meirang.ui.store;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.bean.store.ProductEvaluteResponse;
import com.galtaren.meirang.event.OnRefreshsEventBus;
import com.galtaren.meirang.event.ZanEventBus;
import com.galtaren.meirang.ui.adapter.EvaluteAdapter;
import com.galtaren.meirang.utils.EventBusUtils;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyImageLoader;
import com.galtaren.meirang.utils.MyShare;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.ShowAllListView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own tab listener, and only onTabSelected does any work.
 */
public class OrderDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.iv_shoping_icon)
    ImageView ivShopingIcon;
    @BindView(R.id.tv_shopping_count)
    TextView tvShoppingCount;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.rl_cart)
    LinearLayout rlCart;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_explain)
    TextView tvProductExplain;
    @BindView(R.id.tv_product_oprice)
    TextView tvProductOprice;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_sale)
    TextView tvProductSale;
    @BindView(R.id.tab_detail)
    TabLayout tabDetail;
    @BindView(R.id.lv_detail_pic)
    LinearLayout lvDetailPic;
    @BindView(R.id.lv_detail_evalute)
    ShowAllListView lvDetailEvalute;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Tab order matters: onTabSelected treats position 0 as details and position 1 as evaluations.
     */
    private String[] title = {"商品详情", "果友评价"};
    ProductBean bean;
    /**
     * The evaluation count from reply 4. A value above 10 means the first page of 10 does not hold
     * them all, so tab 1 shows the more link.
     */
    private int total=0;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.dev_banner)
    Banner devBanner;
    @BindView(R.id.sv)
    ScrollView sv;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        bean = this.getIntent().getParcelableExtra("");
        // Registers the activity so onEvent receives ZanEventBus posts.
        EventBus.getDefault().register(this);
         /* 初始化Tab */
        for (String t : title) {
            tabDetail.addTab(tabDetail.newTab().setText(t));
        }
        tabDetail.setOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        // Each call passes the index that dataBack switches on to route its reply.
        httpCent.shopList(this,1);
        // Uses the id of the bean from the intent; reply 3 then replaces bean with the full
        // record.
        httpCent.getProductInfo(bean.getId(),this,3);
        httpCent.getProductEvList(1,10,bean.getId(),this,4);
    }

    @Override
    public void dataBack(Object s, int index) {
        super.dataBack(s, index);
        switch (index){
            case 1:
                // Sums num over every cart row: rows with 3 and 1 show 4, and an empty cart shows
                // 0.
                List<OrderBean> orderBeanList = JSONObject.parseArray((String) s,OrderBean.class);
                int totalNum = 0;
                for (OrderBean bean : orderBeanList) {
                    totalNum=totalNum+bean.getNum();
                }
                // Appending "" turns the count into a String; setText with a bare int would treat
                // it as a string resource id.
                tvShoppingCount.setText(totalNum+"");
                break;
            case 2:
                // After an add-to-cart reply, reloads the count through request 1 and posts an
                // event with code 10004.
                httpCent.shopList(this,1);
                EventBus.getDefault().post(new EventBusUtils<String>("", 10004));
                break;
            case 3:
                bean = JSONObject.parseObject((String) s,ProductBean.class);
                // The image names arrive as one split value, and each is prefixed with IMAGE_URL
                // to form a full address.
                List<String> listImage = MyUtils.getListStringSplitValue(bean.getImgs());
                List<String> resultImage = new ArrayList<>();
                for (String image : listImage) {
                    image = BaseApi.IMAGE_URL+image;
                    resultImage.add(image);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                final int wIndex = MyUtils.getWidth(this);
                int height =560 ;
                int width = 750;
                // The banner height keeps a fixed 560:750 ratio at screen width: on a 1080-wide
                // screen, 560*1080/750 = 806.
                lp.height = height*wIndex/width;
                devBanner.setLayoutParams(lp);
                devBanner.update(resultImage);
                /** 初始化bambner --开启  */
                devBanner.setBannerStyle(1);
                devBanner.setIndicatorGravity(6);
                devBanner.setDelayTime(2000);
                devBanner.setImages(resultImage);
                devBanner.setImageLoader(new MyImageLoader());
                devBanner.start();

                tvProductName.setText(bean.getName());
                tvProductExplain.setText(bean.getExplain());
                tvProductOprice.setText(MyUtils.getMoney(this,bean.getoPrice()));
                // ORs in the strike-through flag so the paint keeps its other flags, which crosses
                // out the original price.
                tvProductOprice.getPaint().setFlags(tvProductOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvProductPrice.setText(MyUtils.getMoney(this,bean.getpPrice()));
                tvProductSale.setText("已售"+bean.getSold()+"份");


                List<String> listString = MyUtils.getListStringSplitValue(bean.getDetail());
                // Each ImageView is added right away in list order, so the pictures keep their
                // order even though each one's size arrives later.
                for (final String str : listString) {
                    final ImageView imageView = new ImageView(this);
                    Glide.with(this).load(BaseApi.IMAGE_URL+str).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            int wIndex = MyUtils.getWidth(OrderDetailActivity.this);
                            // Scales each picture to full width while keeping its ratio, like the
                            // banner, but from the real bitmap size.
                            lp.height = height*wIndex/width;
                            imageView.setLayoutParams(lp);
                            ImageTools.displayImage(str,imageView);
                        }

                        // Only delegates, so on failure the view stays in the layout at its
                        // default size.
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }
                    });
                    lvDetailPic.addView(imageView);
                }
                break;
            case 4:
                ProductEvaluteResponse evResponse = JSONObject.parseObject((String) s,ProductEvaluteResponse.class);
                total = evResponse.getTotal();
                // A new adapter replaces the list each time reply 4 arrives, so a reload after a
                // like shows the new first page rather than appending to the old one.
                EvaluteAdapter adapter = new EvaluteAdapter(evResponse.getRecords(),this);
                lvDetailEvalute.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case 5:
                mToast("收藏成功！");
                // The icon changes only when a success reply arrives.
                ivCollect.setImageResource(R.drawable.collect);
                break;
            case 7:
                mToast("点赞成功！！");
                // Reloads page 1 so the liked evaluation shows its new state.
                httpCent.getProductEvList(1,10,bean.getId(),this,4);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting delays setTabLine until the tab layout has been laid out.
        tabDetail.post(new Runnable() {
            @Override
            public void run() {
                MyUtils.setTabLine(OrderDetailActivity.this, tabDetail, 40, 40);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab change scrolls the page back to the top.
        scollTop();
        if (tab.getPosition() == 0) {
            lvDetailPic.setVisibility(View.VISIBLE);
            lvDetailEvalute.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        } else if (tab.getPosition() == 1) {
            // Tab 0 hides the more link again, so it shows only on tab 1 and only with more than
            // 10 evaluations.
            if (total>10) {
                tvMore.setVisibility(View.VISIBLE);
            }
            lvDetailPic.setVisibility(View.GONE);
            lvDetailEvalute.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {


    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.tv_add_cart, R.id.rl_cart, R.id.tv_more, R.id.iv_back, R.id.iv_collect, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_cart:
                httpCent.addShopping(bean.getId(),this,2);
                break;
            case R.id.rl_cart:
                // Parses the cart count text back into a number, so the text must hold only
                // digits, as written by reply 1. The event carries that count out before this
                // screen closes.
                EventBus.getDefault().post(new OnRefreshsEventBus(Integer.valueOf(tvShoppingCount.getText().toString())));
                this.finish();
                break;
            case R.id.tv_more:
                // Passes the current bean on so MoreEvaluteActivity can list that product's
                // evaluations.
                openActivity(MoreEvaluteActivity.class, bean);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                httpCent.collect(bean.getId(),this,5);
                break;
            case R.id.iv_share:
                MyShare.share(this,bean.getLogImg(),httpCent.getShare());
                break;
        }
    }

    /**
     * Runs on the main thread and sends a like for the evaluation id in the event; the reply comes
     * back as index 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZanEventBus zanEventBus) {
        httpCent.zan(zanEventBus.getId(),this,7);
    }
    private void scollTop() {
        // Posting lets the scroll run after any layout left pending by the visibility changes.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0,0);
            }
        });
    }
}
