/*
 * Butter Knife binding for CustomerServiceActivity: it fills the expandable list and comment text
 * fields and makes a tap on the call row run onViewClicked, which takes no arguments, so the
 * clicked view is not passed on. The row is kept in view2131296526 so unbind can remove its click
 * listener; unbind also clears both fields and throws if called a second time.
 */
package com.galtaren.meirang.ui.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> implements Unbinder {
  protected T target;

  private View view2131296526;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'listView'", ExpandableListView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_call, "method 'onViewClicked'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvComment = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
