/*
 * Collects a feedback message. initData attaches a watcher that shows the typed length against 200
 * after each change. The submit button rejects blank text, sends the trimmed message and hides the
 * keyboard. dataBack shows a toast and closes the screen once the reply for request 1 arrives.
 */
package com.galtaren.meirang.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;

public class OpinionFeedbackActivity extends BaseActivity {


    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.id_count)
    TextView idCount;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("意见反馈");
    }

    @Override
    public void initData() {
        //监听输入的字数
        editOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, so typing twelve characters shows "12/200字"; this
                // code itself does not stop input at 200.
                idCount.setText(s.toString().length() + "/200字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_opinion_feedback;
    }


    @OnClick(R.id.id_btn_feedback)
    public void onViewClicked() {
        // Because the text is trimmed first, a message of only spaces is rejected too.
        if ("".equals(editOpinion.getText().toString().trim())) {
            mToast("请留下你宝贵的意见");
            return;
        }
        httpCent.feedback(editOpinion.getText().toString().trim(), this, 1);
        InputMethodManager imm = (InputMethodManager) getSystemService
                (INPUT_METHOD_SERVICE);
        // The keyboard hides right after the request is sent, before any reply comes back.
        imm.hideSoftInputFromWindow(editOpinion.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void dataBack(Object o, int num) {
        super.dataBack(o, num);
        if (num == 1) {
            mToast("已提交");
            finish();
        }
    }
}
