/*
 * Connects a CardViewHolder to the month label and the grid inside one row view, and detaches them
 * again. The constructor fills both fields at once. unbind clears them and the stored target, so
 * it can succeed only once per binding.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.ShowAllGridView;

public class FruitCalendarAdapter$CardViewHolder_ViewBinding<T extends FruitCalendarAdapter.CardViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FruitCalendarAdapter$CardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name appears in the message.
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ShowAllGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_month = null;
    target.gridView = null;

    this.target = null;
  }
}
