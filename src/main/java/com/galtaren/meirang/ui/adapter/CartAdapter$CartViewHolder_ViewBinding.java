/*
 * Fills and clears the view fields of a cart row holder. The constructor finds each required child
 * of the row view by id and casts it to the field's widget type. unbind nulls those fields and
 * then drops the holder, so each binding can be cleared only once. CartViewHolder's constructor
 * calls ButterKnife.bind, which runs this constructor.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class CartAdapter$CartViewHolder_ViewBinding<T extends CartAdapter.CartViewHolder> implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is what marks this binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public CartAdapter$CartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, or if the view is not of the given
    // type. The message quotes the field name, so a layout that drops or retypes any of these
    // twelve views fails when the holder is built rather than on first use.
    target.ivSelcet = Utils.findRequiredViewAsType(source, R.id.iv_selcet, "field 'ivSelcet'", ImageView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopExplain = Utils.findRequiredViewAsType(source, R.id.tv_shop_explain, "field 'tvShopExplain'", TextView.class);
    target.tvShopSingle = Utils.findRequiredViewAsType(source, R.id.tv_shop_single, "field 'tvShopSingle'", TextView.class);
    target.tvShopOprice = Utils.findRequiredViewAsType(source, R.id.tv_shop_oprice, "field 'tvShopOprice'", TextView.class);
    target.tvShopPprice = Utils.findRequiredViewAsType(source, R.id.tv_shop_pprice, "field 'tvShopPprice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws with a clear message
    // instead of a NullPointerException on the first field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelcet = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvShopExplain = null;
    target.tvShopSingle = null;
    target.tvShopOprice = null;
    target.tvShopPprice = null;
    target.ivReduce = null;
    target.tvShopCount = null;
    target.ivAdd = null;
    target.btnDelete = null;
    target.rlGoods = null;

    // Cleared last, after every field, so the check above trips on any repeated unbind.
    this.target = null;
  }
}
