/*
 * Butter Knife binding for BigImagePagerActivity. The constructor finds the four views by id in
 * source, casts them into the activity's fields, and attaches debounced click listeners on the
 * back and save views that forward to onClick. unbind reverses this and can run only once; a
 * second call throws.
 */
package com.galtaren.meirang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class BigImagePagerActivity_ViewBinding<T extends BigImagePagerActivity> implements Unbinder {
  protected T target;

  private View ivBigBackView;

  private View tvBigSaveView;

  @UiThread
  public BigImagePagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_big_back, "field 'ivBigBack' and method 'onClick'");
    target.ivBigBack = Utils.castView(view, R.id.iv_big_back, "field 'ivBigBack'", ImageView.class);
    // The view is kept here so unbind can detach its listener after the activity field has been
    // cleared.
    ivBigBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on save
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big_save, "field 'tvBigSave' and method 'onClick'");
    target.tvBigSave = Utils.castView(view, R.id.tv_big_save, "field 'tvBigSave'", TextView.class);
    tvBigSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBigBack = null;
    target.tvBigSave = null;
    target.guideGroup = null;
    target.viewPager = null;

    ivBigBackView.setOnClickListener(null);
    ivBigBackView = null;
    tvBigSaveView.setOnClickListener(null);
    tvBigSaveView = null;

    this.target = null;
  }
}
