/*
 * Connects a ranking fragment to its inflated layout: the constructor looks up each view by id and
 * stores it in the fragment's fields, and unbind reverses this. The lookups go through Butter
 * Knife's Utils, which throw if a required view is absent or of the wrong type, so the layout must
 * contain every id referenced here. The three clickable rows all forward to the fragment's single
 * onViewClicked, which receives the clicked view and so must tell the rows apart itself. The
 * constructor must run before the fragment reads any bound field, and unbind may run only once.
 */
package com.galtaren.meirang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;

public class RankingListFragment_ViewBinding<T extends RankingListFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable row views are kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View rlOneView;

  private View rlTwoView;

  private View rlThreeView;

  @UiThread
  public RankingListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
    target.ivOneHead = Utils.findRequiredViewAsType(source, R.id.iv_one_head, "field 'ivOneHead'", ImageView.class);
    target.tvOneRanking = Utils.findRequiredViewAsType(source, R.id.tv_one_ranking, "field 'tvOneRanking'", TextView.class);
    target.tvOneNick = Utils.findRequiredViewAsType(source, R.id.tv_one_nick, "field 'tvOneNick'", TextView.class);
    target.tvOneScore = Utils.findRequiredViewAsType(source, R.id.tv_one_score, "field 'tvOneScore'", TextView.class);
    // Lookup and cast are split so the same untyped view can be both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    // Debounced listener: rapid repeat taps are ignored before they reach the fragment's shared
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTwoHead = Utils.findRequiredViewAsType(source, R.id.iv_two_head, "field 'ivTwoHead'", ImageView.class);
    target.tvTwoRanking = Utils.findRequiredViewAsType(source, R.id.tv_two_ranking, "field 'tvTwoRanking'", TextView.class);
    target.tvTwoNick = Utils.findRequiredViewAsType(source, R.id.tv_two_nick, "field 'tvTwoNick'", TextView.class);
    target.tvTwoScore = Utils.findRequiredViewAsType(source, R.id.tv_two_score, "field 'tvTwoScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivThreeHead = Utils.findRequiredViewAsType(source, R.id.iv_three_head, "field 'ivThreeHead'", ImageView.class);
    target.tvThreeRanking = Utils.findRequiredViewAsType(source, R.id.tv_three_ranking, "field 'tvThreeRanking'", TextView.class);
    target.tvThreeNick = Utils.findRequiredViewAsType(source, R.id.tv_three_nick, "field 'tvThreeNick'", TextView.class);
    target.tvThreeScore = Utils.findRequiredViewAsType(source, R.id.tv_three_score, "field 'tvThreeScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabRanking = Utils.findRequiredViewAsType(source, R.id.tab_ranking, "field 'tabRanking'", TabLayout.class);
    target.plRanking = Utils.findRequiredViewAsType(source, R.id.pl_ranking, "field 'plRanking'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from reaching the
    // nulled row views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyRanking = null;
    target.ivOneHead = null;
    target.tvOneRanking = null;
    target.tvOneNick = null;
    target.tvOneScore = null;
    target.rlOne = null;
    target.ivTwoHead = null;
    target.tvTwoRanking = null;
    target.tvTwoNick = null;
    target.tvTwoScore = null;
    target.rlTwo = null;
    target.ivThreeHead = null;
    target.tvThreeRanking = null;
    target.tvThreeNick = null;
    target.tvThreeScore = null;
    target.rlThree = null;
    target.tabRanking = null;
    target.plRanking = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    this.target = null;
  }
}
