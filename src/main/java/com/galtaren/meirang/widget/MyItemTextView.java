/*
 * A horizontal row built in code: a black title takes the spare width, and a grey message sized to
 * its text sits on the right, with 15dp padding all round. Both texts are read from the itemTitle
 * and itemMsg layout attributes.
 */
package com.galtaren.meirang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaren.meirang.R;

/**
 * 一行条目：左边标题，右边信息。布局中用 app:itemTitle、app:itemMsg 设置初始文字。
 */
public class MyItemTextView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvMsg;

    public MyItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 is in dp, and density converts it to pixels: 15 × 2.0 = 30 px at density 2.0.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setTextSize(15);
        // Width 0 with weight 1 lets the title fill whatever the message leaves, which pushes the
        // message to the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvMsg = new TextView(context);
        tvMsg.setTextColor(getResources().getColor(R.color.grey));
        tvMsg.setTextSize(14);
        addView(tvMsg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemTextView);
        setTitle(a.getString(R.styleable.MyItemTextView_itemTitle));
        setMsg(a.getString(R.styleable.MyItemTextView_itemMsg));
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
