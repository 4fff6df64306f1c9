/*
 * Lists the device's videos in a grid. initView creates the handler and an empty list, so it must
 * run before initData. initData binds VideoAdapter to that same list and starts a background
 * thread that loads videos through VideoUtil. The thread refills the list and sends
 * FILE_LOAD_FINISH, and handleMessage, running on the handler's thread, then refreshes the
 * adapter.
 */
package com.galtaren.meirang.ui.home;

import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.VideoInfo;
import com.galtaren.meirang.ui.adapter.VideoAdapter;
import com.galtaren.meirang.utils.VideoUtil;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class PickVideoActivity extends BaseActivity implements Handler.Callback {

    @BindView(R.id.gv_video)
    GridView gvVideo;
    /**
     * The activity itself is the Handler.Callback that receives messages from the loader thread.
     */
    public WeakHandler mhandler;
    private VideoAdapter adaper;
    private List<VideoInfo> mlist;
    public static final int FILE_LOAD_FINISH = 100004;

    @Override
    protected int getLayout() {
        return R.layout.pick_video_layout;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("视频");

        mhandler = new WeakHandler(this);
        if (mlist == null)
            mlist = new ArrayList<>();

    }

    @Override
    public void initData() {
        adaper = new VideoAdapter(mlist, this);
        gvVideo.setAdapter(adaper);

        getVideos();
    }

    private void getVideos() {
        Thread t = new Thread() {

            @Override
            public void run() {
                List<VideoInfo> list = VideoUtil.getAllVideo(PickVideoActivity.this);
                // An empty result leaves the list untouched, but the finish message is still sent.
                if (list.size() > 0) {
                    mlist.clear();
                    mlist.addAll(list);
                }
                mhandler.sendEmptyMessage(FILE_LOAD_FINISH);
            }
        };
        t.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case FILE_LOAD_FINISH:
                adaper.notifyDataSetChanged();
                break;
        }
        // Returning false reports the message as not fully handled, which lets the handler's own
        // handleMessage run as well.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mhandler) {
            // Drops any queued finish message so the adapter is not refreshed after the screen is
            // gone.
            mhandler.removeCallbacksAndMessages(null);
        }
    }
}
