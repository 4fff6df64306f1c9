/*
 * Lists this month's products in a pull-to-refresh list with a banner carousel as its header.
 * initView inflates the banner header and asks for page 1; each page load requests both a product
 * page (tag 1) and the banner list (tag 2), and dataBack routes each reply by that tag. Product
 * pages are merged into the list through MyUtils, with pageData holding the paging state; pulling
 * up asks for the page after pageData's count when MyUtils reports more. finishBack ends the
 * refresh animation once a request completes.
 */
package com.galtaren.meirang.ui.fragment.store;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.bean.order.ProductResponse;
import com.galtaren.meirang.bean.store.BannerBean;
import com.galtaren.meirang.ui.WebActivity;
import com.galtaren.meirang.ui.adapter.StoreAdapter;
import com.galtaren.meirang.ui.store.OrderDetailActivity;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.utils.MyImageLoader;
import com.galtaren.meirang.utils.MyUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TheMonthFragment extends BaseFragment {

    @BindView(R.id.plv_goods)
    PullToRefreshListView plvGoods;

    /**
     * Page number of the latest request; dataBack reads this field rather than the argument given
     * to findPage, so it must be set before findPage is called.
     */
    private int pageNo=1;
    /**
     * 记录页码数据
     */
    private DataList pageData = new DataList();

    StoreAdapter adapter;

    Banner banner;

    @Override
    public void initView(View view) {
        // Inflated without a parent, so the banner's size is set by hand below.
        View inflate = getLayoutInflater().inflate(R.layout.header_the_month, null);
        banner = inflate.findViewById(R.id.banner);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Height follows a 300:750 ratio to width; multiplying before dividing means a 1080 px
        // screen gives 432 instead of truncating to 0.
        params.height= MyUtils.getWidth(getActivity())*300/750;
        banner.setLayoutParams(params);
        plvGoods.getRefreshableView().addHeaderView(inflate);
        adapter=new StoreAdapter(getActivity());
        MyUtils.initListViewFragment(plvGoods,adapter,this);
        findPage(1);
    }

    private void findPage(int pageNo) {
        // Page size 10 here must match the 10 passed to MyUtils.findPage and pageHasNext. The
        // banner is re-requested with every page, pull-up loads included.
        httpCent.getProduct(pageNo,10,"",this,1);
        httpCent.getBanner(this,2);
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        if(type==1){
            ProductResponse responseData = JSONObject.parseObject((String) data, ProductResponse.class);
            // The returned DataList replaces pageData, which the next pull-up reads for its page
            // count.
            pageData= MyUtils.findPage(pageData,pageNo,10, plvGoods,adapter,responseData);
        }else if(type==2){
            // Final so the click listener below can look up the clicked banner; positions line up
            // with listUrl because both come from this list in the same order.
            final List<BannerBean> list = MyGsonUtils.getBeanListData((String) data, new TypeToken<List<BannerBean>>() {
            });
            List<String> listUrl = new ArrayList<>();
            for(BannerBean bean:list){
                // Each image path is prefixed with BaseApi.IMAGE_URL to form the address that is
                // loaded.
                listUrl.add(BaseApi.IMAGE_URL +bean.getImg());
            }
            banner.update(listUrl);
            //设置banner样式
            banner.setBannerStyle(1);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置轮播间隔
            banner.setDelayTime(2000);
            //设置图片集合
            banner.setImages(listUrl);
            //设置图片加载器
            banner.setImageLoader(new MyImageLoader());
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A non-zero productId opens the product detail with a bean holding only the
                    // image and id; otherwise only type 0 opens the url in a web page, and any
                    // other type does nothing.
                    if(list.get(position).getProductId()!=0){
                        ProductBean bean = new ProductBean();
                        bean.setImgs(list.get(position).getImg());
                        bean.setId(list.get(position).getProductId());
                        openActivity(OrderDetailActivity.class,bean);
                    }else {
                        if(list.get(position).getType()==0){
                            Bundle bundle = new Bundle();
                            bundle.putString("",list.get(position).getUrl());
                            openActivity(WebActivity.class,bundle);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the refresh indicator after each finished request.
        MyUtils.closeRefresh(plvGoods);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Pull-down resets to page 1 and reloads both the product list and the banner.
        pageNo=1;
        findPage(pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page is one past the count in pageData, so after two loaded pages this asks for
        // page 3, and only if pageHasNext allows it.
        pageNo= pageData.getPages()+1;
        if(MyUtils.pageHasNext(pageData,10, plvGoods)){
            findPage(pageNo);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_the_month;
    }
}
