/*
 * Shows search history keywords as tags, one per SearchHistoryModel. add and clean change mList in
 * place and refresh the view at once.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.database.SearchHistoryModel;

import java.util.List;

/**
 * 搜索历史标签，每个关键字一个标签
 */
public class TagSearchAdapter extends SimpleBaseAdapter<SearchHistoryModel> {

    public TagSearchAdapter(List<SearchHistoryModel> list, Context context) {
        super(list, context);
    }

    public void add(SearchHistoryModel model) {
        // Appends at the end with no duplicate check, so the same keyword added twice shows as two
        // tags.
        mList.add(model);
        notifyDataSetChanged();
    }

    public void clean() {
        // Empties mList and redraws, leaving no tags shown.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The tag layout's root must be a TextView, because it is cast directly when filled.
            convertView = mInflater.inflate(R.layout.item_tag_search, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getKeyword());
        return convertView;
    }
}
