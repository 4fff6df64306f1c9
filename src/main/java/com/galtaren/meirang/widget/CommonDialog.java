/*
 * A confirmation dialog whose message, order, url and cancel-button visibility are set through
 * setters before it shows. onCreate builds the fixed title and button texts once. onStart applies
 * the current message and cancel visibility each time the dialog is shown. A click dismisses the
 * dialog and reports to the listener.
 */
package com.galtaren.meirang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtaren.meirang.R;

/**
 * A message with "取消" and "确定". 确定 hands the listener the dialog's order and url; the
 * cancel button can be hidden, e.g. for a compulsory update.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    public interface DialogClickListener {
        void dialogSure(int order, String tag);

        void dialogCancel();
    }

    private DialogClickListener listener;
    private String url;
    private int order;
    private String alert;
    /**
     * Defaults to true, so the cancel button shows unless setCancelButtonEnable(false) is called
     * before show.
     */
    private boolean cancelButtonEnable = true;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("提示");
        findViewById(R.id.tv_dialog_left).setOnClickListener(this);
        findViewById(R.id.tv_dialog_right).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_dialog_left)).setText("取消");
        ((TextView) findViewById(R.id.tv_dialog_right)).setText("确定");
    }

    @Override
    protected void onStart() {
        // The fields are read here rather than in onCreate, which runs only once per dialog, so a
        // reused dialog picks up a changed alert or cancel setting on each show.
        super.onStart();
        ((TextView) findViewById(R.id.tv_dialog_msg)).setText(alert);
        findViewById(R.id.tv_dialog_left).setVisibility(cancelButtonEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Closes first. With no listener set, the click only dismisses.
        dismiss();
        if (listener == null) {
            return;
        }
        // Only 确定 passes order and url back: setOrder(2) and setUrl(u) give dialogSure(2, u). The
        // only other wired button, 取消, calls dialogCancel.
        if (v.getId() == R.id.tv_dialog_right) {
            listener.dialogSure(order, url);
        } else {
            listener.dialogCancel();
        }
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setCancelButtonEnable(boolean cancelButtonEnable) {
        this.cancelButtonEnable = cancelButtonEnable;
    }
}
