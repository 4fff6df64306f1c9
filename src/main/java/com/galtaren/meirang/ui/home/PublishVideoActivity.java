/*
 * Holds the state that the Glide thumbnail callback, dataBack and the publish button share: video
 * and thumb come from uploads, thumbPath and thumbSaved come from the saved thumbnail file.
 * initData must register with EventBus before a VideoEventBus can arrive. Tapping the video frame
 * opens PickVideoActivity only when storage read permission is granted; otherwise it goes to
 * chekPermission. When the screen is not in video mode, the post goes out with empty video and
 * thumb strings.
 */
package com.galtaren.meirang.ui.home;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.VideoInfo;
import com.galtaren.meirang.event.PublishEventBus;
import com.galtaren.meirang.event.VideoEventBus;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.RegExpUtils;
import com.galtaren.meirang.widget.ShowAllGridView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionUtils;

/**
 * Video post screen. Picking a video posts a VideoEventBus, which starts the video upload (tag 3).
 * Once tag 3 has returned and the thumbnail is saved, whichever comes last, the thumbnail upload
 * starts (tag 1). Publishing is allowed only after tag 1 has set thumb.
 */
public class PublishVideoActivity extends BaseActivity {

    @BindView(R.id.edt_post_cotent)
    EditText edtPostCotent;
    @BindView(R.id.btn_publish)
    TextView btnPublish;
    @BindView(R.id.gv_photos)
    ShowAllGridView gvPhotos;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * Read from the launch intent in initView. It decides whether the video frame is shown and
     * whether publishing waits for a thumbnail.
     */
    boolean isVideo = false;
    List<String> videoList;

    /**
     * Set by the tag 3 reply; null until the video upload returns.
     */
    String video;
    /**
     * Set by the tag 1 reply; publishing in video mode is refused while it is null.
     */
    String thumb;
    /**
     * Set in onEventBus right after the Glide load starts, and before its callback can run on the
     * main thread.
     */
    String thumbPath;
    /**
     * Becomes true only after the bitmap is written to a file, so the tag 3 branch never reads a
     * file that is not yet there.
     */
    boolean thumbSaved;


    @Override
    protected int getLayout() {
        return R.layout.activity_publish_post;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("发布帖子");
        isVideo = getIntent().getBooleanExtra("", false);
        gvPhotos.setVisibility(View.GONE);
        flLayout.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Without this registration, onEventBus never receives the VideoEventBus.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.btn_publish, R.id.fl_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                if (TextUtils.isEmpty(getStr(edtPostCotent))) {
                    mToast("请输入发帖内容");
                    return;
                }

                if (RegExpUtils.containsEmoji(getStr(edtPostCotent))) {
                    mToast("请勿输入表情内容");
                    return;
                }
                if (isVideo) {
                    if (thumb == null) {
                        mToast("请稍后,视频正在处理中");
                        return;
                    }
                    httpCent.forumCommit(getStr(edtPostCotent), video, thumb, this, 2);
                } else {
                    httpCent.forumCommit(getStr(edtPostCotent), "", "", this, 2);
                }
                break;
            case R.id.fl_layout:
                if (PermissionUtils.isGranted(this, PermissionEnum.READ_EXTERNAL_STORAGE)) {
                    openActivity(PickVideoActivity.class);
                } else {
                    chekPermission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    @Override
    public void dataBack(Object url, int tag) {
        super.dataBack(url, tag);
        switch (tag) {
            case 1://上传照片结束
                // The tag 1 reply is cast straight to String, so any other type throws
                // ClassCastException.
                thumb = (String) url;
                break;
            case 2://发帖请求结束
                mToast("发布成功！");
                EventBus.getDefault().post(new PublishEventBus());
                MyUtils.hideSoftInput(this);
                finish();
                break;
            case 3://上传视频结束
                video = (String) url;
                // The thumbnail is uploaded once it is saved too, so a non-null thumb implies video
                // was set first.
                if (thumbSaved) {
                    ImageTools.loadsImage(this, thumbPath, this, 1);
                }
                break;
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(final VideoEventBus bus) {
        VideoInfo videoInfo = bus.getVideoInfo();
        // Glide loads a frame of the picked video into ivVideo. onResourceReady runs only when
        // that frame is ready, which can be before or after the tag 3 reply.
        ImageTools.thumbImage1(this, videoInfo.getPath(), new BitmapImageViewTarget(ivVideo) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                super.onResourceReady(bitmap, anim);//这里我把获取到的缩略图保存成文件，方便下面上传
                // The bitmap is saved as meirang.png, and thumbPath below is built to point at the
                // same file.
                MyUtils.saveVideoBitmap(PublishVideoActivity.this, "meirang.png", bitmap);
                thumbSaved = true;
                if (video != null) {
                    ImageTools.loadsImage(PublishVideoActivity.this, thumbPath, PublishVideoActivity.this, 1);
                }
            }
        });
        // With a files dir of /x/files, this gives /x/files/meirangmeirang.png. The file is read
        // once it is saved and tag 3 has returned.
        thumbPath = getFilesDir().getAbsolutePath() + "/meirang" + "meirang.png";
        File file = new File(thumbPath);
        // The video upload starts at once, alongside the thumbnail load, and returns through
        // dataBack with tag 3.
        ImageTools.loadVideo(this, videoInfo.getPath(), this, 3);
    }


    /**
     * Returns the tail from the last dot, dot included: "clip.mp4" gives ".mp4". A name with no
     * dot makes lastIndexOf return -1, and substring then throws.
     */
    public static String getHouzui(String filenames) {
        return filenames.substring(filenames.lastIndexOf("."), filenames.length());

    }

}
