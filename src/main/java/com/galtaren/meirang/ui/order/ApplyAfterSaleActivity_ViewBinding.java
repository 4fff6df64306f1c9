/*
 * Wires ApplyAfterSaleActivity to its layout by looking up the three bound views and routing
 * clicks on tv_call and bt_submit to the activity's onClick. The two clicked views are kept in
 * fields so unbind can detach their listeners and drop every reference; unbind may run only once.
 */
package com.galtaren.meirang.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.ShowAllGridView;

public class ApplyAfterSaleActivity_ViewBinding<T extends ApplyAfterSaleActivity> implements Unbinder {
  protected T target;

  private View view2131296317;

  private View view2131296773;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks that view
    // or it has another type.
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gv_tag, "field 'gvTag'", ShowAllGridView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.gvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gvPhotos'", ShowAllGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view2131296773 = view;
    // Uses ButterKnife's debouncing listener, so clicks that follow one another too closely are
    // not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvTag = null;
    target.editContent = null;
    target.gvPhotos = null;

    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;

    // Clearing target last lets the check above detect a repeated unbind.
    this.target = null;
  }
}
