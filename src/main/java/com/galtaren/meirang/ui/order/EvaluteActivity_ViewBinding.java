/*
 * Binds the order-evaluation screen's views from a root view into fields of an EvaluteActivity or
 * subclass, and attaches a debounced click handler to the commit button that calls the activity's
 * onViewClicked. unbind() reverses this: it nulls each field it set, removes the listener and
 * drops the target, so a second unbind call throws IllegalStateException.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.ShowAllGridView;
import com.galtaren.meirang.widget.ShowAllListView;

public class EvaluteActivity_ViewBinding<T extends EvaluteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnCommit so that unbind can still remove the listener after the
   * activity's field has been cleared.
   */
  private View btnCommitView;

  @UiThread
  public EvaluteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvRangbar = Utils.findRequiredViewAsType(source, R.id.tv_rangbar, "field 'tvRangbar'", TextView.class);
    target.rbDescribe = Utils.findRequiredViewAsType(source, R.id.rb_describe, "field 'rbDescribe'", RatingBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.gvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gvPhotos'", ShowAllGridView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ShowAllListView.class);
    // The view is looked up once and then used for both the field and the click binding; the
    // lookup throws if the id is not in source.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks triggers a
    // single commit.
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already cleared, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRangbar = null;
    target.rbDescribe = null;
    target.editContent = null;
    target.gvPhotos = null;
    target.lvProduct = null;
    target.btnCommit = null;
    target.tvInputNumber = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
