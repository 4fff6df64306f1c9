/*
 * Looks up the ListView with id lv_home in source and assigns it to the fragment's lvHome. unbind
 * clears the field and the target, after which a further unbind throws.
 */
package com.galtaren.meirang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtaren.meirang.R;

/**
 * Binds the culture list.
 */
public class EnterpriseCultureFragment_ViewBinding<T extends EnterpriseCultureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EnterpriseCultureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if lv_home is missing or is not a ListView.
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvHome = null;

    this.target = null;
  }
}
