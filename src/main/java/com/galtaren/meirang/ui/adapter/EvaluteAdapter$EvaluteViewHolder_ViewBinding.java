/*
 * Resolves the seven fields (avatar, name, star bar, time, content, image strip and like count)
 * from the row view with a type check on each, so a missing or mistyped view stops the binding.
 * unbind clears them and the target, and a second call throws IllegalStateException.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds one review row's views to the holder's fields.
 */
public class EvaluteAdapter$EvaluteViewHolder_ViewBinding<T extends EvaluteAdapter.EvaluteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluteAdapter$EvaluteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // llImgs is the container that EvaluteAdapter fills with one ImageView per review image.
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so this guard fires on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.rbStar = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llImgs = null;
    target.tvZan = null;

    this.target = null;
  }
}
