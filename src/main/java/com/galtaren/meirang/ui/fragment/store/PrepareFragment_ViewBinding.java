/*
 * Binds the pre-order fragment's views and buttons: the constructor looks each id up in the
 * inflated layout and assigns it to the fragment's fields, and unbind clears them again.
 * Required-view lookups throw if an id is missing or has the wrong type. The reduce, add and
 * buy-now views all forward to the same onViewClicked, which branches on the clicked view's id.
 * unbind may run once; a second call throws.
 */
package com.galtaren.meirang.ui.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class PrepareFragment_ViewBinding<T extends PrepareFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * The three click targets are kept separately so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View ivReduceView;

  private View ivAddView;

  private View btnNowBuyView;

  @UiThread
  public PrepareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", ViewPager.class);
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'viewPagerContainer'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopCout = Utils.findRequiredViewAsType(source, R.id.tv_shop_cout, "field 'tvShopCout'", TextView.class);
    target.llTag1 = Utils.findRequiredViewAsType(source, R.id.ll_tag_1, "field 'llTag1'", LinearLayout.class);
    target.tvShopParams = Utils.findRequiredViewAsType(source, R.id.tv_shop_params, "field 'tvShopParams'", TextView.class);
    target.tvShopExplain = Utils.findRequiredViewAsType(source, R.id.tv_shop_explain, "field 'tvShopExplain'", TextView.class);
    // The description names both the field and the method, so an error about a missing view names
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    ivReduceView = view;
    // Debounced forwarding: rapid repeat taps on the stepper or buy button are ignored before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_now_buy, "field 'btnNowBuy' and method 'onViewClicked'");
    target.btnNowBuy = Utils.castView(view, R.id.btn_now_buy, "field 'btnNowBuy'", Button.class);
    btnNowBuyView = view;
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
    // Guards against a second call, which would otherwise fail on the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpImg = null;
    target.viewPagerContainer = null;
    target.tvShopName = null;
    target.tvShopCout = null;
    target.llTag1 = null;
    target.tvShopParams = null;
    target.tvShopExplain = null;
    target.ivReduce = null;
    target.tvShopCount = null;
    target.ivAdd = null;
    target.tvSinglePrice = null;
    target.btnNowBuy = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnNowBuyView.setOnClickListener(null);
    btnNowBuyView = null;
    this.target = null;
  }
}
