/*
 * Gives SettingActivity's four rows debounced click listeners that all call onViewClicked with the
 * tapped view, and removes them on unbind. No fields are set on the activity, so the binder itself
 * keeps each view for unbind.
 */
package com.galtaren.meirang.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per row (change password, feedback, about, logout), held only so unbind can call
   * setOnClickListener(null) on it.
   */
  private View viewTvChangePassword;

  private View viewTvFeedback;

  private View viewTvAbout;

  private View viewTvLogout;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing from the layout, naming method
    // 'onViewClicked' in the message.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    viewTvChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    // The logout row uses the same debounced listener, so a double tap cannot trigger logout twice
    // before the re-enable runs.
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
    // target is used here only for this check; because it is nulled at the end, a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewTvChangePassword.setOnClickListener(null);
    viewTvChangePassword = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;

    this.target = null;
  }
}
