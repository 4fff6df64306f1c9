/*
 * Shows one forum post from the Intent as a list header above a paged, pull-to-refresh list of its
 * comments, with an input box for posting a comment or a reply. Requests go through httpCent with
 * a code: 1 fetches a comment page and 2 posts a comment. dataBack handles both: for code 1 it
 * updates the count and passes the page to MyUtils.findPage, and for code 2 it clears the input
 * and reloads page 1. The field pageNo carries the requested page from findPage to dataBack, and
 * replyUid carries a reply target from onEvent to the next post. EventBus registration in initView
 * is paired with unregistering in onDestroy.
 */
package com.galtaren.meirang.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.home.CommBean;
import com.galtaren.meirang.bean.home.CommentResponse;
import com.galtaren.meirang.bean.home.GourmentBean;
import com.galtaren.meirang.ui.adapter.CommentDetailAdater;
import com.galtaren.meirang.ui.adapter.ImageAdapter;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.ShowAllGridView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentDetailActivity extends BaseActivity {


    @BindView(R.id.lv_de_comment)
    PullToRefreshListView lvComment;
    @BindView(R.id.edt_evalute)
    EditText edtEvalute;
    @BindView(R.id.iv_commit)
    ImageView ivCommit;

    TextView tvUserName, tvContent, tvPublishTime, tvCommentCount;
    ImageView ivUserHead;
    ShowAllGridView gvPublish;
    JCVideoPlayerStandard itemVideo;
    GourmentBean bean;
    int pageNo = 1;
    CommentDetailAdater adapter;
    private DataList pageData = new DataList();
    /**
     * 0 means a plain comment on the post. Any other value is a comment id set by onEvent, and it
     * is reset to 0 after each successful post.
     */
    private int replyUid=0;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        onSimpleActionBar();
        setSimpleActionBar("帖子详情");
        ListView refreshableView = lvComment.getRefreshableView();
        // The post must be present; every header field and every request below dereferences bean.
        bean = getIntent().getParcelableExtra("");
        View headView = getLayoutInflater().inflate(R.layout.comment_header, null);
        itemVideo = headView.findViewById(R.id.item_video);
        tvUserName = headView.findViewById(R.id.tv_user_name);
        ivUserHead = headView.findViewById(R.id.iv_user_head);
        tvContent = headView.findViewById(R.id.tv_content);
        gvPublish = headView.findViewById(R.id.gv_publish);
        tvPublishTime = headView.findViewById(R.id.tv_publish_time);
        tvCommentCount = headView.findViewById(R.id.tv_comment_count);
        ImageTools.displayCircleImage(bean.getUser().getHeadImg(), ivUserHead);
        tvUserName.setText(bean.getUser().getNickname());
        tvContent.setText(bean.getText());
        tvPublishTime.setText(bean.getCreateTime());

        // For example, ["a.mp4"] shows the player, while ["a.mp4","b.jpg"] shows the grid because
        // the list does not have exactly one entry.
        List<String> listStringSplitValue = MyUtils.getListStringSplitValue(bean.getImgs());
        // a single .mp4 entry is shown as a video instead of the image grid
        if (listStringSplitValue.size() == 1 && listStringSplitValue.get(0).indexOf(".mp4") != -1) {
            itemVideo.setVisibility(View.VISIBLE);
            gvPublish.setVisibility(View.GONE);
            String imageThumb = BaseApi.IMAGE_URL + listStringSplitValue.get(0);
            // The video URL comes from the imgs entry, while the thumbnail uses bean.getAv() with
            // the same IMAGE_URL prefix.
            itemVideo.setUp(BaseApi.IMAGE_URL + listStringSplitValue.get(0), 0, "");
            ImageTools.thumbImage(this,BaseApi.IMAGE_URL+bean.getAv(),itemVideo.thumbImageView);
        } else {
            itemVideo.setVisibility(View.GONE);
            gvPublish.setVisibility(View.VISIBLE);
        }

        // The grid adapter is installed in both branches, including when the grid is hidden.
        ImageAdapter imageAdapter = new ImageAdapter(MyUtils.getListStringSplitValue(bean.getImgs()), this);
        gvPublish.setAdapter(imageAdapter);

        // The header goes in before initListView attaches the adapter, because older ListView
        // versions reject headers added after an adapter is set.
        refreshableView.addHeaderView(headView);
        adapter = new CommentDetailAdater(CommentDetailActivity.this);
        MyUtils.initListView(lvComment, adapter, this);


    }

    @Override
    public void initData() {
        findPage(1);
    }

    private void findPage(int pageNo) {
        this.pageNo = pageNo;
        // A page size of 10 is repeated in dataBack's MyUtils.findPage call and in pageHasNext, so
        // all three must change together.
        httpCent.forumCommentList(pageNo, 10, bean.getId(), this, 1);
    }

    @Override
    public void dataBack(Object object, int type) {
        super.dataBack(object, type);
        switch (type) {
            case 1:
                String jsonString = (String) object;
                MyUtils.log(this, jsonString);
                CommentResponse commentResponse = JSONObject.parseObject(jsonString, CommentResponse.class);
                // The count shows the server's total, not the number of rows loaded so far.
                tvCommentCount.setText("评论(" + commentResponse.getTotal() + ")");
                // Uses the field pageNo that findPage set for the page requested.
                pageData = MyUtils.findPage(pageData, pageNo, 10, lvComment, adapter, commentResponse);
                break;
            case 2:
                // Code 2 means the comment was accepted. The list reloads from page 1 so the new
                // comment appears, and the box returns to plain-comment mode.
                MyUtils.hideSoftInput(this);
                findPage(1);
                edtEvalute.setText("");
                edtEvalute.setHint("评论");
                replyUid = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        pageNo = 1;
        findPage(pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page is derived from what has been loaded: with getPages() returning 2, page 3
        // is requested. pageNo is updated even when pageHasNext stops the request.
        pageNo = pageData.getPages() + 1;
        if (MyUtils.pageHasNext(pageData, 10, lvComment)) {
            findPage(pageNo);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_detail;
    }

    @OnClick(R.id.iv_commit)
    public void onViewClicked() {
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(getStr(edtEvalute))) {
            mToast("评论内容不能为空");
            return;
        }
        // replyUid is sent as is, so a pending reply target from onEvent turns this post into a
        // reply.
        httpCent.forumComment(getStr(edtEvalute), bean.getId(), replyUid, this, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommBean bean) {
        // A tapped comment becomes a reply target only when the signed-in user is the post's
        // author; taps by anyone else are ignored. The hint then names the person being replied
        // to.
        if(this.bean.getUser().getId()== AuthManager.geteAuth(this).getUser().getId()){
            replyUid=bean.getId();
            edtEvalute.setFocusable(true);
            edtEvalute.setHint("回复"+bean.getUser().getNickname());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases any player started from the header video so playback does not continue after
        // the screen closes.
        closeVideo();

    }
    public void closeVideo(){
        JCVideoPlayer.releaseAllVideos();
    }
}
