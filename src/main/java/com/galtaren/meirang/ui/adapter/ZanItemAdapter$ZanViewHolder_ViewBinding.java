/*
 * Fills and clears the two view fields of a ZanItemAdapter row holder. The constructor looks up
 * the name text and the icon by id and class, and unbind nulls them along with the holder.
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

public class ZanItemAdapter$ZanViewHolder_ViewBinding<T extends ZanItemAdapter.ZanViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZanItemAdapter$ZanViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Throws if the row lacks this id or holds a view of another class.
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivZan = null;

    this.target = null;
  }
}
