/*
 * Connects SearchActivity's annotated fields and click handler to views found by id in source. The
 * constructor looks up, casts and stores each view in the target and routes tv_clear and tv_close
 * clicks to onViewClicked. unbind reverses this by nulling the fields and detaching both
 * listeners, and it can run only once.
 */
package com.galtaren.meirang.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.widget.tag.FlowTagLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the tv_clear and tv_close views so unbind can remove their click
   * listeners.
   */
  private View view2131296784;

  private View view2131296785;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is not found
    // in source.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    view2131296784 = view;
    // The debouncing listener drops further clicks until the main thread runs the re-enable step
    // it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagSearch = Utils.findRequiredViewAsType(source, R.id.tag_search, "field 'tagSearch'", FlowTagLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plSearch = Utils.findRequiredViewAsType(source, R.id.pl_search, "field 'plSearch'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClear = null;
    target.tagSearch = null;
    target.edtSearch = null;
    target.tvClose = null;
    target.plSearch = null;

    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;

    this.target = null;
  }
}
