/*
 * Feeds an ExpandableListView with question entries, each group showing a title and an arrow and
 * holding exactly one child, the entry's content text. The list view is not passed in; it is
 * picked up from the parent of the first group view built. When the list reports a group expanded,
 * onGroupExpanded hands the position to the inner listener, which collapses every other open group
 * through that view. Arrow direction is kept apart from the real expanded state in
 * indicatorStates: setIndicatorState sets it from the click handler, the listener clears it for
 * groups it collapses, and each getGroupView reads it.
 */
package com.galtaren.meirang.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.CostomerService;

import java.util.List;

/**
 * 常见问题：每组一个标题，子项是它的解答。同时只展开一组，展开新的一组时其余收起。
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private List<CostomerService> list;
    /** 各组箭头是否朝上（展开） */
    private SparseBooleanArray indicatorStates = new SparseBooleanArray();
    /**
     * Null until getGroupView has run at least once with an ExpandableListView parent; until then
     * the listener collapses nothing.
     */
    private ExpandableListView listView;
    private final OnGroupExpandedListener onGroupExpandedListener = new OnGroupExpandedListener() {
        @Override
        void onGroupExpanded(int groupPosition) {
            // 收起其它已展开的组
            for (int i = 0; i < getGroupCount(); i++) {
                if (i != groupPosition && listView != null && listView.isGroupExpanded(i)) {
                    listView.collapseGroup(i);
                    // Keeps the arrow in step with the collapse, so that group's arrow points down
                    // on its next redraw.
                    indicatorStates.put(i, false);
                }
            }
        }
    };

    public ExpandableListAdapter(List<CostomerService> list) {
        this.list = list;
    }

    /**
     * 点击组时调用，isExpanded 为点击前的状态，箭头换成点击后的方向
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {
        // The stored value is the state after the click. A group clicked while collapsed (false)
        // gets true and an up arrow. notifyDataSetChanged then makes the list rebuild its group
        // views so the new arrow shows.
        indicatorStates.put(groupPosition, !isExpanded);
        notifyDataSetChanged();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Each expansion reported to the adapter passes through here to the listener, after the
        // base class has handled it.
        onGroupExpandedListener.onGroupExpanded(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each entry has one answer, so every group has exactly one child, at position 0.
        return 1;
    }

    @Override
    public CostomerService getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getContent();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so with hasStableIds true an id follows the position,
        // not the entry, if list is reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (parent instanceof ExpandableListView) {
            listView = (ExpandableListView) parent;
        }
        // A recycled view is refilled in full, title and arrow, so nothing from another group
        // carries over. A group with no entry in indicatorStates reads false and gets the down
        // arrow.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expand_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group)).setText(getGroup(groupPosition).getTitle());
        ((ImageView) convertView.findViewById(R.id.iv_indicator)).setImageResource(
                indicatorStates.get(groupPosition) ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The child layout's root must itself be a TextView, because it is cast directly when
            // filled.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expand_child, parent, false);
        }
        ((TextView) convertView).setText(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
