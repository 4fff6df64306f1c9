/*
 * Collects an after-sale request for an order: the user picks reasons from a label grid, writes
 * optional text and attaches up to nine photos, then submits. Photo picking runs from onClickAdd
 * to the picker, then through onActivityResult and ImageTools.loadImages. The loaded list returns
 * to dataBack with code 1 and is appended to the photo adapter. The submit request's reply returns
 * with code 2 and closes the screen.
 */
package com.galtaren.meirang.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.OrderListBean;
import com.galtaren.meirang.ui.adapter.AddPhotosAdapter;
import com.galtaren.meirang.ui.adapter.LabelAdapter;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.RegExpUtils;
import com.galtaren.meirang.widget.ShowAllGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 申請售後
 */

public class ApplyAfterSaleActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {

    @BindView(R.id.gv_tag)
    ShowAllGridView gvTag;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.gv_photos)
    ShowAllGridView gvPhotos;

    private List<String> tagList;
    private LabelAdapter labelAdapter;
    private AddPhotosAdapter adapter;
    OrderListBean bean;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("售后");
        // Order whose id is sent by the submit request.
        bean = getIntent().getParcelableExtra("");
        tagList = Arrays.asList(getResources().getStringArray(R.array.sale_after_reason));
        labelAdapter = new LabelAdapter(this, tagList);
        gvTag.setAdapter(labelAdapter);

        // Photo grid capped at 9 entries; this activity receives taps on its add cell through
        // onClickAdd.
        adapter = new AddPhotosAdapter(this, 9, this);
        gvPhotos.setAdapter(adapter);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_call, R.id.bt_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            List<String> selectList = labelAdapter.getSelectedList();
            String content = editContent.getText().toString().trim();
            // Either a chosen reason or non-blank text is enough; submit is blocked only when both
            // are empty.
            if (TextUtils.isEmpty(content) && selectList.size() == 0) {
                mToast("请填写原因");
                return;
            }
            if (RegExpUtils.containsEmoji(content)) {
                mToast("请勿输入表情内容");
                return;
            }
            // Selected reasons and photo entries are each joined into one string by
            // MyUtils.getStringSplitValue before sending.
            String reason = MyUtils.getStringSplitValue(selectList);
            String photos = MyUtils.getStringSplitValue(adapter.getDataList());
            httpCent.applySaleAfter(bean.getId(), reason, content, photos, this, 2);
        }
    }

    @Override
    public void onClickAdd(int position) {
        // Offers only the remaining slots: with 3 photos added, 9 - 3 = 6 more may be chosen.
        // Request code 100 is matched in onActivityResult.
        MyUtils.startPhotoPicker(this, (9 - adapter.getPhotoCount()), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && requestCode == 100 && intent != null) {
            ArrayList<String> pathsList = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            if (pathsList == null) return;
            // The loaded list is delivered to dataBack with code 1.
            ImageTools.loadImages(this, pathsList, this, 1);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dataBack(Object data, int qCode) {
        switch (qCode) {
            case 1:
                List fileBeanList = (List) data;
                adapter.addAllData(fileBeanList);
                break;
            case 2:
                // Code 2 is the reply to applySaleAfter from onClick, and it closes this screen.
                finish();
                break;
        }
        super.dataBack(data, qCode);
    }
}
