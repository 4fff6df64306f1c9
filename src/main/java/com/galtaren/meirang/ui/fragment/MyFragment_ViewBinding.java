/*
 * Wires MyFragment's views. Four fields are looked up by id and stored on the target, and each id
 * in CLICK_IDS gets one shared debouncing listener that forwards to onViewClicked. The clicked
 * views are kept in clickViews so unbind can detach their listeners before it nulls the fields and
 * the target; unbind may run only once.
 */
package com.galtaren.meirang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.MyItemTextView;

/**
 * Binds MyFragment's profile views and routes every entry of its click list to onViewClicked.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * iv_user_head and tv_join appear here and as fields, so those two views are both stored on the
   * target and clickable. A new id added here reaches onViewClicked, which must then handle that
   * view id.
   */
  private static final int[] CLICK_IDS = {R.id.iv_code, R.id.iv_setting, R.id.iv_user_head, R.id.tv_address,
      R.id.tv_account, R.id.tv_footprint, R.id.tv_evalute, R.id.tv_complete, R.id.tv_sale_service, R.id.tv_join,
      R.id.tv_enterprise, R.id.tv_collection, R.id.tv_service, R.id.tv_underway};

  protected T target;

  /**
   * Same length and order as CLICK_IDS; every slot is filled in the constructor.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", MyItemTextView.class);
    // One debouncing listener serves the whole list, as onViewClicked switches on the view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView throws on the first missing id. The fields set above are then already bound
    // while later views have no listener.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.tvJoin = null;

    // Every slot is non-null after construction, so no check is needed. After that, clickViews is
    // dropped along with the target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}
