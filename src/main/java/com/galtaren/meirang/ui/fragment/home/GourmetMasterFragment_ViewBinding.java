/*
 * Connects GourmetMasterFragment to its layout. The constructor looks up the list, the floating
 * menu and three floating buttons by id and stores all but the third button in the fragment's
 * fields. Each button gets a debouncing click listener that forwards to onViewClicked. unbind
 * clears those fields and listeners and drops the target, so it can run only once per binding.
 */
package com.galtaren.meirang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;

public class GourmetMasterFragment_ViewBinding<T extends GourmetMasterFragment> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View fab1View;

  private View fab2View;

  private View fab3View;

  @UiThread
  public GourmetMasterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the layout lacks the id.
    target.plList = Utils.findRequiredViewAsType(source, R.id.pl_list, "field 'plList'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.fab1, "field 'fab1' and method 'onViewClicked'");
    target.fab1 = Utils.castView(view, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
    fab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab2, "field 'fab2' and method 'onViewClicked'");
    target.fab2 = Utils.castView(view, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
    fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuRed = Utils.findRequiredViewAsType(source, R.id.menu_red, "field 'menuRed'", FloatingActionMenu.class);
    // The third button has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.fab3, "method 'onViewClicked'");
    fab3View = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plList = null;
    target.fab1 = null;
    target.fab2 = null;
    target.menuRed = null;

    // Detaching the listeners stops the views from holding the fragment through their callbacks.
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;

    this.target = null;
  }
}
