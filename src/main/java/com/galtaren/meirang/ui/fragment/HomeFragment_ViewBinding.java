/*
 * Assigns HomeFragment's four annotated view fields from the inflated layout and clears them
 * again. Each lookup fails with an exception naming the field when its id is absent or the view
 * has another type; lineHome is taken as a plain View. unbind nulls the fields and the target, and
 * throws if called a second time.
 */
package com.galtaren.meirang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabHome'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.lineHome = Utils.findRequiredView(source, R.id.line_home, "field 'lineHome'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabHome = null;
    target.vpHome = null;
    target.llHome = null;
    target.lineHome = null;

    this.target = null;
  }
}
