/*
 * Lays out one child view per adapter item from left to right, wrapping to a new line when the
 * next tag would pass the right padding edge, and tracks which tags are selected. setAdapter
 * registers a data observer, so any data change rebuilds all tags and clears the selection. Each
 * tag's click goes to onTagClick, which updates the selection by mode and tells the listener.
 * onMeasure and onLayout run the same wrapping walk, so their lines agree.
 */
package com.galtaren.meirang.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 流式标签：adapter 的每一项为一个标签，一行排满后换行。
 * 选择模式 0 只能点，1 单选，2 多选。
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    /**
     * Defaults to click-only: clicks reach the listener, but no tag is marked selected.
     */
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener onTagSelectListener;
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter is registered and read immediately, so it must not be null.
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    private void reloadTags() {
        removeAllViews();
        // The selection is cleared on every reload, because positions may now point at different
        // items.
        checked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(i, null, this);
            addView(tag);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        // The new state is read before clearing, so in single mode clicking the selected tag turns
        // it off. With tag 2 on, clicking it gives selected false, and after the clear no tag is
        // on.
        boolean selected = !checked.get(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            checked.clear();
        }
        if (tagCheckMode != FLOW_TAG_CHECKED_NONE) {
            checked.put(position, selected);
            // Child index equals adapter position, because reloadTags adds one child per item in
            // order.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(checked.get(i));
            }
        }
        // Called in every mode. In mode 0 nothing is ever stored, so selected is always true.
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, position, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps when the tag would overflow, unless the line is empty, so a tag wider than the
            // row sits alone on its own line. For example, with maxWidth 300 and tags 120, 120 and
            // 100 wide, 240 + 100 = 340 exceeds 300, so the third tag starts line two.
            if (x + w > maxWidth && x > 0) {
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Height is the sum of the line heights plus padding, limited by the parent's spec through
        // resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the left padding and is tested against the width minus the right padding.
        // This matches onMeasure, which starts at 0 and tests against the width minus both
        // paddings.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Both passes cast every child's params to MarginLayoutParams. A tag whose params are of
        // another kind is given converted ones through generateLayoutParams(p) when added.
        return p instanceof MarginLayoutParams;
    }
}
