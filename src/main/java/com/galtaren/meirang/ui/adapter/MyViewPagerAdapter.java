/*
 * Shows one ViewPager page per ProductBean, each with a logo, a sold count and a collect icon. The
 * pager calls getCount, then instantiateItem for each page it needs, and destroyItem when a page
 * leaves. The view built in instantiateItem is returned as the page key, which is why
 * isViewFromObject compares by identity. Tapping the collect icon posts a CollectEventBus with the
 * product id for whichever subscriber handles it. Tapping the logo opens the store
 * OrderDetailActivity with the bean.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.event.CollectEventBus;
import com.galtaren.meirang.ui.store.OrderDetailActivity;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyViewPagerAdapter extends PagerAdapter {

    Context context;
    /**
     * Read on every getCount and instantiateItem call; a null list gives zero pages.
     */
    List<ProductBean> list;

    public MyViewPagerAdapter(Context context, List<ProductBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added to the container by hand below, so the pager
        // receives the view once.
        View view = LayoutInflater.from(context).inflate(R.layout.viewpager_my, container, false);
        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        TextView tvShopNum = view.findViewById(R.id.tv_shop_num);
        ImageView ivShopCollect = view.findViewById(R.id.iv_shop_collect);
        // Square logo, half of MyUtils.getWidth on each side: a width of 1080 gives 540 by 540,
        // centred by the rule added next.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyUtils.getWidth(context) / 2, MyUtils.getWidth(context) / 2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivLogo.setLayoutParams(params);
        final ProductBean productBean = list.get(position);
        ImageTools.displayImage(productBean.getLogImg(), ivLogo, R.drawable.default_pre_buy);
        tvShopNum.setText("已售" + productBean.getSold() + "份");
        ((ViewPager) container).addView(view);
        ivShopCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CollectEventBus(productBean.getId()));
            }
        });
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.openActivity(context, OrderDetailActivity.class, productBean);
            }
        });
        return view;
    }

    /**
     * Removes the object that instantiateItem returned, which is the page view itself; the
     * container must be a ViewPager for the cast.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
