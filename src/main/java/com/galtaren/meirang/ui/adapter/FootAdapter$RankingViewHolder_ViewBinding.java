/*
 * Fills the three view fields of a FootAdapter.RankingViewHolder from one row's view, and clears
 * them again in unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

public class FootAdapter$RankingViewHolder_ViewBinding<T extends FootAdapter.RankingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootAdapter$RankingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with that id, or if the view there is of
    // another type. The quoted field name is used to name the culprit in that error.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLog = null;
    target.tvFoot = null;
    target.tvType = null;

    this.target = null;
  }
}
