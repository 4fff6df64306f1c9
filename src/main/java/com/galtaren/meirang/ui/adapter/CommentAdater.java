/*
 * Shows comments as single text rows, reusing a tagged holder for each row. When a comment has a
 * user, the nickname and a colon are colored blue ahead of the text; otherwise only the text is
 * shown.
 */
package com.galtaren.meirang.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.home.CommBean;

import java.util.List;

/**
 * 评论的适配器
 *
 */
public class CommentAdater extends SimpleBaseAdapter<CommBean> {

    public CommentAdater(List<CommBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder rankingViewHolder;
        // A row is inflated only when no view is offered for reuse; otherwise the holder stored in
        // its tag is taken back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_comment, null);
            rankingViewHolder = new RankingViewHolder(convertView);
            convertView.setTag(rankingViewHolder);
        } else {
            rankingViewHolder = (RankingViewHolder) convertView.getTag();
        }
        CommBean bean = mList.get(position);
        // Comments without a user show only their text.
        if (bean.getUser() != null) {
            String s = bean.getUser().getNickname() + ":" + bean.getText();
            SpannableString spannableString = new SpannableString(s);
            // The span ends at the nickname length plus one so that it covers the colon too. For
            // nickname "Ann" and text "ok", the string is "Ann:ok" and indices 0 to 3, "Ann:", are
            // colored.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)), 0,
                    bean.getUser().getNickname().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rankingViewHolder.tvComment.setText(spannableString);
        } else {
            rankingViewHolder.tvComment.setText(bean.getText());
        }
        return convertView;
    }

    private void reply() {

    }

    static
    class RankingViewHolder {
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_replyUid)
        LinearLayout llReplyUid;

        public RankingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
