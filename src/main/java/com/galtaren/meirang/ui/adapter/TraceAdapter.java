/*
 * RecyclerView adapter for the steps of a delivery trace. onCreateViewHolder inflates a row whose
 * holder finds its two text views once, and onBindViewHolder fills them from list, which comes
 * from BaseAdapter together with inflater and mActivity.
 */
package com.galtaren.meirang.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseAdapter;
import com.galtaren.meirang.bean.order.Traces;

import java.util.List;

/**
 * 物流轨迹：每一步的描述和时间，顺序同接口返回（最新在前），最新一条高亮。
 */
public class TraceAdapter extends BaseAdapter<Traces, TraceAdapter.TraceViewHolder> {

    public TraceAdapter(Activity activity, List<Traces> list) {
        super(activity, list);
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraceViewHolder(inflater.inflate(R.layout.adapter_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, int position) {
        Traces traces = list.get(position);
        holder.tvContext.setText(traces.getContext());
        holder.tvTime.setText(traces.getTime());
        // Only position 0, the newest step, is green. Every other row is set to grey explicitly,
        // so a recycled holder that once showed the first row does not stay green.
        int color = mActivity.getResources().getColor(position == 0 ? R.color.green : R.color.grey);
        holder.tvContext.setTextColor(color);
        holder.tvTime.setTextColor(color);
    }

    /**
     * Caches the two text views so that binding a row needs no lookup.
     */
    static class TraceViewHolder extends RecyclerView.ViewHolder {
        TextView tvContext;
        TextView tvTime;

        TraceViewHolder(View view) {
            super(view);
            tvContext = view.findViewById(R.id.tv_trace_context);
            tvTime = view.findViewById(R.id.tv_trace_time);
        }
    }
}
