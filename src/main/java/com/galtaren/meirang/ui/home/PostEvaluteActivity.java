/*
 * Lets the user write a top-level comment on the post passed in the Intent. The action bar's
 * submit button checks for non-empty text and sends it with reply id 0 under request code 1. When
 * that request returns, the screen hides the keyboard, posts a PublishEventBus on EventBus so
 * subscribers can react, and closes.
 */
package com.galtaren.meirang.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.home.GourmentBean;
import com.galtaren.meirang.event.PublishEventBus;
import com.galtaren.meirang.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

public class PostEvaluteActivity extends BaseActivity {

    @BindView(R.id.edt_post_evalute)
    EditText edtPostEvalute;
    GourmentBean bean;

    @Override
    public void initView() {
        bean = getIntent().getParcelableExtra("");
        onSimpleActionBar();
        setSimpleActionBar("评论", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getStr(edtPostEvalute))) {
                    mToast("评论内容不能为空！");
                } else {
                    // bean must have come from the Intent, or this call fails. Reply id 0 marks
                    // the comment as a plain one rather than a reply.
                    httpCent.forumComment(getStr(edtPostEvalute), bean.getId(), 0, PostEvaluteActivity.this, 1);
                }


            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void dataBack(Object object, int type) {
        super.dataBack(object, type);
        // Only code 1, the comment request sent above, triggers the close.
        if (type == 1) {
            MyUtils.hideSoftInput(this);
            EventBus.getDefault().post(new PublishEventBus());
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evalute_comment;
    }
}
