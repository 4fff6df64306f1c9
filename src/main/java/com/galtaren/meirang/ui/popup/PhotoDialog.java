/*
 * A dialog offering photo upload, video upload and cancel, where Butter Knife routes all three
 * clicks into one handler that switches on the view id. The two upload choices only call the
 * listener and leave the dialog open, so the caller decides when to dismiss it, while cancel only
 * dismisses. A listener has to be set before the first upload tap.
 */
package com.galtaren.meirang.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtaren.meirang.R;

public class PhotoDialog extends Dialog {

    @BindView(R.id.tv_photo_upload)
    TextView tvPhotoUpload;
    @BindView(R.id.tv_video_upload)
    TextView tvVideoUpload;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private DialogClickListener dialogClickListener;

    public PhotoDialog(@NonNull Context context) {
        super(context);
        //与contentView进行绑定相关联
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_photo_upload, R.id.tv_video_upload, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // The cases match the three ids listed in the annotation, which are the only views wired
        // to this handler.
        switch (view.getId()) {
            case R.id.tv_photo_upload:
                dialogClickListener.uploadPicture();
                break;
            case R.id.tv_video_upload:
                dialogClickListener.uploadVideo();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void uploadPicture();

        void uploadVideo();
    }
}
