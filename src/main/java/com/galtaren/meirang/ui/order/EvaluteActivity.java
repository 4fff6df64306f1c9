/*
 * Lets the user review an order with a star rating labelled satisfied or not, a text comment with
 * a 50-character counter, and up to nine photos, all sent together by addServiceShopComment. Photo
 * picking goes from onClickAdd to the picker, then through onActivityResult and
 * ImageTools.loadImages, whose list returns to dataBack with code 1. A reply to the comment (code
 * 2) posts ResfreshOrder on EventBus and closes the screen. ZanEventBus events trigger a like
 * request whose reply is code 3.
 */
package com.galtaren.meirang.ui.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.OrderListBean;
import com.galtaren.meirang.event.ResfreshOrder;
import com.galtaren.meirang.event.ZanEventBus;
import com.galtaren.meirang.ui.adapter.AddPhotosAdapter;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.RegExpUtils;
import com.galtaren.meirang.widget.ShowAllGridView;
import com.galtaren.meirang.widget.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价
 */

public class EvaluteActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {


    @BindView(R.id.lv_product)
    ShowAllListView lvProduct;
    @BindView(R.id.rb_describe)
    RatingBar rbDescribe;
    @BindView(R.id.tv_rangbar)
    TextView tvRangbar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.gv_photos)
    ShowAllGridView gvPhotos;
    @BindView(R.id.btn_commit)
    TextView btnCommit;

    /**
     * Id from the last ZanEventBus event, stored before the like request is sent.
     */
    int position = 0;

    private AddPhotosAdapter addPhotosAdapter;
    OrderListBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_evalute;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        onSimpleActionBar();
        setSimpleActionBar("评价");
        // Order whose id is sent with the comment.
        bean = getIntent().getParcelableExtra("");
        addPhotosAdapter = new AddPhotosAdapter(this, 9, this);
        gvPhotos.setAdapter(addPhotosAdapter);

    }

    @Override
    public void initData() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Above 50 characters a toast is shown and the counter is not updated; the typed
                // text is left as it is.
                if (s.length() > 50) {
                    mToast("请输入不超过50字的评论");
                    return;
                }
                tvInputNumber.setText(s.length() + "/50字");
            }
        });
        rbDescribe.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings below 3 read as unsatisfied: 2.5 shows 不满意, while 3.0 shows 满意.
                if (rating < 3) {
                    tvRangbar.setText("不满意");
                } else {
                    tvRangbar.setText("满意");
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            mToast("请输入评价内容");
            return;
        }
        if (RegExpUtils.containsEmoji(content)) {
            mToast("请勿输入表情内容");
            return;
        }
        String photos = MyUtils.getStringSplitValue(addPhotosAdapter.getDataList());
        // The cast drops any fraction, so a half-star rating of 3.5 is sent as 3.
        int describeLevel = (int) rbDescribe.getRating();
        httpCent.addServiceShopComment(bean.getId(), describeLevel, photos, content, this, 2);

    }


    @Override
    public void onClickAdd(int position) {
        // Offers only the free slots: with 4 photos added, 9 - 4 = 5 more may be chosen. Code 100
        // is checked in onActivityResult.
        MyUtils.startPhotoPicker(this, (9 - addPhotosAdapter.getPhotoCount()), 100);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dataBack(Object data, int qCode) {
        super.dataBack(data, qCode);
        switch (qCode) {
            case 1:
                List fileBeanList = (List) data;
                addPhotosAdapter.addAllData(fileBeanList);
                // Redraws the grid after the new photos are appended.
                addPhotosAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Posts ResfreshOrder for any subscriber, then closes this screen.
                EventBus.getDefault().post(new ResfreshOrder());
                finish();
                break;
            case 3:
                mToast("点赞成功！");
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && requestCode == 100 && intent != null) {
            ArrayList<String> pathsList = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            if (pathsList == null) return;
            ImageTools.loadImages(this, pathsList, this, 1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZanEventBus zanEventBus) {
        position = zanEventBus.getId();
        // The reply arrives in dataBack as code 3.
        httpCent.zan(zanEventBus.getId(), this, 3);
    }


}
