/*
 * Base adapter that keeps its rows in one public list. Outside code can replace or change mList
 * and must then call notifyDataSetChanged.
 */
package com.galtaren.meirang.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView、GridView 的基类 adapter，子类只需实现 getView。
 * mList 由 MyUtils.findPage 分页填充。
 */
public abstract class SimpleBaseAdapter<T> extends android.widget.BaseAdapter {

    /**
     * The two-argument constructor stores the given list itself, so later changes to that list
     * show up in the adapter.
     */
    public List<T> mList;
    protected LayoutInflater mInflater;
    protected Context context;

    public SimpleBaseAdapter(List<T> list, Context context) {
        this.mList = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public SimpleBaseAdapter(Context context) {
        this(new ArrayList<T>(), context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // There is no null guard here, unlike getCount: a null list or an out-of-range position
        // throws.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
