/*
 * Generic RecyclerView adapter base that holds the item list, a LayoutInflater and the host
 * Activity for subclasses, which still create and bind the view holders. Either constructor builds
 * the inflater from the Activity. setList, addAll and clear change the data and then redraw the
 * whole list.
 */
package com.galtaren.meirang.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * @describe RecyclerView的基类adpter
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> list;
    protected LayoutInflater inflater;
    protected Activity mActivity;
    protected IAdapter ife;

    public List<T> getList() {
        return list;
    }

    public BaseAdapter(Activity activity, List<T> list) {
        mActivity = activity;
        // The caller's list is stored, not copied, so addAll and clear below also change the
        // caller's list.
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    public BaseAdapter(IAdapter ife, List<T> list) {
        this.ife = ife;
        // The Activity comes from the callback, so ife must not be null here.
        mActivity = ife.getContext();
        this.list = list;
        inflater = LayoutInflater.from(mActivity);
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addAll(List<T> l) {
        // If the adapter was built or set with a null list, this call is ignored. Call setList
        // first to give it a list.
        if (list != null && l != null) {
            list.addAll(l);
            notifyDataSetChanged();

        }
    }

    public void clear() {
        if (list == null) return;
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Callback for a host that receives item clicks and supplies the Activity used by the second
     * constructor.
     */
    public interface IAdapter {
        void itemClick(View v, int pos);
        Activity getContext();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
