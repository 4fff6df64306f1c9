/*
 * Fills and clears the view fields of a collection row holder, including the swipe layout that
 * wraps the row. The constructor finds each of the six views by id and checks its type, throwing
 * with the field name if one is missing. unbind nulls all six and drops the holder, and a second
 * unbind throws.
 */
package com.galtaren.meirang.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galtaren.meirang.R;

public class CollectionAdapter$RankingViewHolder_ViewBinding<T extends CollectionAdapter.RankingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionAdapter$RankingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    // The field is typed as SwipeMenuLayout, so the row layout must use that class for this id or
    // the lookup throws.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeMenuLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check stops the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.name = null;
    target.type = null;
    target.btnDelete = null;
    target.llCollect = null;
    target.swipe = null;

    this.target = null;
  }
}
