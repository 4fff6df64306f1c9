/*
 * A full-width, focusable popup with three choices. A click closes it and then calls the
 * listener's wx, zfb or edit method, chosen by the id of the clicked view.
 */
package com.galtaren.meirang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galtaren.meirang.R;

/**
 * 提现账号选择：绑定微信、绑定支付宝、修改账号
 */
public class BindPopup extends PopupWindow implements View.OnClickListener {

    private myClickListener clickListener;

    public BindPopup(Context context) {
        // The last argument makes the popup focusable, so it takes key input while open.
        super(LayoutInflater.from(context).inflate(R.layout.popup_bind, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getContentView().findViewById(R.id.tv_bind_wx).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_bind_zfb).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_bind_edit).setOnClickListener(this);
    }

    public void setMyClickListener(myClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the null check, so a click closes the popup even when no listener is
        // set.
        dismiss();
        if (clickListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_bind_wx) {
            clickListener.wx();
        } else if (v.getId() == R.id.tv_bind_zfb) {
            clickListener.zfb();
        } else {
            clickListener.edit();
        }
    }

    public interface myClickListener {
        void wx();

        void zfb();

        void edit();
    }
}
