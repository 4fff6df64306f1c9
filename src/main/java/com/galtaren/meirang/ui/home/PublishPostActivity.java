/*
 * Lets the user write a text post with up to nine photos and publish it. Tapping the grid's add
 * cell opens the photo picker under request code 100. The picked paths go to ImageTools.loadImages
 * with tag 1, and dataBack adds the list it gets back to the grid adapter. Publishing checks the
 * text, joins the adapter's entries with MyUtils.getStringSplitValue and sends forumCommit with
 * tag 2. The tag 2 reply posts a PublishEventBus and closes the screen.
 */
package com.galtaren.meirang.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.event.PublishEventBus;
import com.galtaren.meirang.ui.adapter.AddPhotosAdapter;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.RegExpUtils;
import com.galtaren.meirang.widget.ShowAllGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishPostActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {

    @BindView(R.id.edt_post_cotent)
    EditText edtPostCotent;
    @BindView(R.id.gv_photos)
    ShowAllGridView gvPhotos;
    @BindView(R.id.btn_publish)
    TextView btnPublish;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    private boolean isVideo = false;
    private AddPhotosAdapter adapter;
    List<String> videoList;




    @Override
    protected int getLayout() {
        return R.layout.activity_publish_post;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("发布帖子");
        // Only the photo grid is shown here; the video frame stays hidden.
        flLayout.setVisibility(View.GONE);
        gvPhotos.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Nine is the photo cap, and this activity is passed as the OnClickAddListener, so taps on
        // the add cell come back to onClickAdd.
        adapter = new AddPhotosAdapter(this, 9, this);
        gvPhotos.setAdapter(adapter);
    }

    @OnClick(R.id.btn_publish)
    public void onViewClicked() {
        // An empty text stops the request before the emoji check runs.
        if (TextUtils.isEmpty(getStr(edtPostCotent))) {
            mToast("请输入发帖内容");
            return;
        }
        if (RegExpUtils.containsEmoji(getStr(edtPostCotent))) {
            mToast("请勿输入表情内容");
            return;
        }
        String photo = MyUtils.getStringSplitValue(adapter.getDataList());
        if (isVideo && videoList != null && videoList.size() != 0) {
            photo = MyUtils.getStringSplitValue(videoList);
        }
        // Tag 2 sends the reply to the tag 2 branch of dataBack.
        httpCent.forumCommit(getStr(edtPostCotent), photo, this, 2);
    }

    @Override
    public void onClickAdd(int position) {
        // The picker may return only the free slots: with 3 photos already added it allows 6 more.
        // Code 100 is the one onActivityResult checks.
        MyUtils.startPhotoPicker(this, 9 - adapter.getPhotoCount(), 100);
    }

    @Override
    public void dataBack(Object url, int tag) {
        super.dataBack(url, tag);
        if (tag == 1) {
            // Tag 1 results are cast straight to List<String>, so any other type throws
            // ClassCastException here.
            List<String> image = (List<String>) url;
            adapter.addAllData(image);
        } else if (tag == 2) {
            mToast("发布成功！");
            MyUtils.hideSoftInput(this);
            // The event is posted before finish(), so subscribers learn of the new post while this
            // screen is still closing.
            EventBus.getDefault().post(new PublishEventBus());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and a null Intent are all ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            ArrayList<String> lists = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (lists != null) {
                ImageTools.loadImages(this, lists, this, 1);
            }
        }
    }

}
