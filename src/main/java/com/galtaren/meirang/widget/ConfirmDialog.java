/*
 * Builds and shows a two-button dialog in one static call. The long form fills title, message,
 * message gravity and both button texts in the dialog_confirm layout. It wires each button to
 * dismiss and then call its listener, applies the cancelable flag, and returns the already shown
 * dialog. The short form centres the message and makes the dialog cancelable.
 */
package com.galtaren.meirang.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galtaren.meirang.R;

/**
 * A question with two buttons. Either button closes the dialog and then calls its listener, if
 * one is given.
 */
public class ConfirmDialog extends Dialog {

    public interface OnLeftListener {
        void onClick(ConfirmDialog dialog);
    }

    public interface OnRightListener {
        void onClick(ConfirmDialog dialog);
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog showDialog(Context context, String title, String msg, String leftText, String rightText,
                                           OnLeftListener onLeft, OnRightListener onRight) {
        // Defaults: the message is centred, and back or an outside touch can close the dialog.
        return showDialog(context, title, msg, leftText, rightText, onLeft, onRight, Gravity.CENTER, true);
    }

    public static ConfirmDialog showDialog(Context context, String title, String msg, String leftText, String rightText,
                                           final OnLeftListener onLeft, final OnRightListener onRight,
                                           int gravity, boolean cancelable) {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        // The content is set before show, so findViewById finds the layout's views and all texts
        // are in place when the dialog first appears.
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        TextView tvMsg = dialog.findViewById(R.id.tv_dialog_msg);
        tvMsg.setText(msg);
        tvMsg.setGravity(gravity);
        TextView tvLeft = dialog.findViewById(R.id.tv_dialog_left);
        tvLeft.setText(leftText);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs. A null listener makes the click a plain
                // close.
                dialog.dismiss();
                if (onLeft != null) {
                    onLeft.onClick(dialog);
                }
            }
        });
        TextView tvRight = dialog.findViewById(R.id.tv_dialog_right);
        tvRight.setText(rightText);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onRight != null) {
                    onRight.onClick(dialog);
                }
            }
        });
        // Back-key and outside-touch closing follow the same flag. With false, the two buttons are
        // the only way the user can close the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }
}
