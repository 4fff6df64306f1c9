/*
 * Wires RankingListActivity's plRankingList to the pl_ranking_list view, a PullToRefreshListView
 * from the pulltorefresh library, and releases it on unbind.
 */
package com.galtaren.meirang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;

/**
 * Binds the user's post list.
 */
public class RankingListActivity_ViewBinding<T extends RankingListActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread after the activity's layout is inflated, since the lookup searches
   * source for pl_ranking_list and throws if it is absent.
   */
  @UiThread
  public RankingListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.plRankingList = Utils.findRequiredViewAsType(source, R.id.pl_ranking_list, "field 'plRankingList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.plRankingList = null;

    this.target = null;
  }
}
