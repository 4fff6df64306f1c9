/*
 * Binds OrderDetailActivity's annotated fields to views found by id in source. It routes clicks on
 * six views to onViewClicked through debouncing listeners. Each clickable view is also kept in a
 * field of its own so unbind can detach its listener. unbind nulls every bound field, detaches the
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package com.galtaren.meirang.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.ShowAllListView;
import com.youth.banner.Banner;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * unbind clears this field, and null marks the binding as already released.
   */
  protected T target;

  /**
   * Holds the tv_add_cart view so unbind can remove its listener; the five fields below do the
   * same for their views.
   */
  private View view2131296760;

  private View view2131296654;

  private View view2131296823;

  private View view2131296476;

  private View view2131296471;

  private View view2131296506;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivShopingIcon = Utils.findRequiredViewAsType(source, R.id.iv_shoping_icon, "field 'ivShopingIcon'", ImageView.class);
    target.tvShoppingCount = Utils.findRequiredViewAsType(source, R.id.tv_shopping_count, "field 'tvShoppingCount'", TextView.class);
    // The view is found once and then cast, because the same view is both a bound field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    view2131296760 = view;
    // Debouncing drops a click that comes right after another. The clicked view is passed through,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as tv_add_cart: bind the field, keep the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", LinearLayout.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductExplain = Utils.findRequiredViewAsType(source, R.id.tv_product_explain, "field 'tvProductExplain'", TextView.class);
    target.tvProductOprice = Utils.findRequiredViewAsType(source, R.id.tv_product_oprice, "field 'tvProductOprice'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductSale = Utils.findRequiredViewAsType(source, R.id.tv_product_sale, "field 'tvProductSale'", TextView.class);
    target.tabDetail = Utils.findRequiredViewAsType(source, R.id.tab_detail, "field 'tabDetail'", TabLayout.class);
    target.lvDetailPic = Utils.findRequiredViewAsType(source, R.id.lv_detail_pic, "field 'lvDetailPic'", LinearLayout.class);
    target.lvDetailEvalute = Utils.findRequiredViewAsType(source, R.id.lv_detail_evalute, "field 'lvDetailEvalute'", ShowAllListView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.devBanner = Utils.findRequiredViewAsType(source, R.id.dev_banner, "field 'devBanner'", Banner.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // iv_back has no field in the activity, so only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_back, iv_share is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivShopingIcon = null;
    target.tvShoppingCount = null;
    target.tvAddCart = null;
    target.rlCart = null;
    target.tvProductName = null;
    target.tvProductExplain = null;
    target.tvProductOprice = null;
    target.tvProductPrice = null;
    target.tvProductSale = null;
    target.tabDetail = null;
    target.lvDetailPic = null;
    target.lvDetailEvalute = null;
    target.tvMore = null;
    target.ivCollect = null;
    target.devBanner = null;
    target.sv = null;

    // Removing the listeners keeps the views from calling back into the released activity.
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;

    this.target = null;
  }
}
