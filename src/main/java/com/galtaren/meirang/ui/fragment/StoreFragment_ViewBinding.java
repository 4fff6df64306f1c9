/*
 * Binds StoreFragment's tab strip and pager fields and sets a debouncing listener on the search
 * text and the message icon. Both listeners forward to onViewClicked, which tells the views apart
 * by id. The two clickable views are kept so unbind can remove their listeners. unbind then drops
 * every reference and throws on a second call.
 */
package com.galtaren.meirang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds StoreFragment's tabs and pager, and routes the search and message taps to onViewClicked.
 */
public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  private View view_tv_search;

  private View view_iv_message;

  @UiThread
  public StoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both lookups; each result is also kept in its own field for unbind.
    View view;
    target.tabStore = Utils.findRequiredViewAsType(source, R.id.tab_store, "field 'tabStore'", TabLayout.class);
    target.vpStore = Utils.findRequiredViewAsType(source, R.id.vp_store, "field 'vpStore'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view_tv_search = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens the screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view_iv_message = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabStore = null;
    target.vpStore = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment after its views are unbound.
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
    view_iv_message.setOnClickListener(null);
    view_iv_message = null;

    this.target = null;
  }
}
