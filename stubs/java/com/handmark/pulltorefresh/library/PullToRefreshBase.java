// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no registry serves:
// a layout that holds the real scrolling view and calls the refresh listener when the user drags
// past the top (pull down) or the end (pull up) of it. Only the members the app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2 {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    private final T mRefreshableView;
    private final int mTouchSlop;
    private final float mPullDistance;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2 mListener;
    private boolean mRefreshing;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise */
    private int mPull;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = 60 * getResources().getDisplayMetrics().density;
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    /** Children declared inside this view in a layout go into the scrolling view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup && child != mRefreshableView) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }

    /**
     * Watches every touch: a drag that starts with the view at its top (or end) and goes on for
     * the pull distance calls the listener when the finger lifts. While pulling, the scrolling view
     * gets no touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (mPull == 0 && action == MotionEvent.ACTION_MOVE && !mRefreshing && mListener != null) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && canPull(Mode.PULL_FROM_START) && isReadyForPullStart()) {
                mPull = 1;
            } else if (-dy > mTouchSlop && canPull(Mode.PULL_FROM_END) && isReadyForPullEnd()) {
                mPull = -1;
            }
            if (mPull != 0) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
        } else if (mPull != 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            int pull = mPull;
            mPull = 0;
            if (action == MotionEvent.ACTION_UP && Math.abs(ev.getY() - mDownY) >= mPullDistance) {
                mRefreshing = true;
                if (pull > 0) {
                    mListener.onPullDownToRefresh(this);
                } else {
                    mListener.onPullUpToRefresh(this);
                }
            }
            return true;
        }
        if (mPull == 0) {
            super.dispatchTouchEvent(ev);
        }
        return true;
    }

    private boolean canPull(Mode mode) {
        return mMode == mode || mMode == Mode.BOTH;
    }
}
