/*
 * Edits the profile through three server round trips, each tagged with a request code that
 * dataBack switches on. Code 1 loads the profile into the views, code 2 delivers the new avatar
 * after the picker returns a photo, and code 3 confirms the save. headImg and birth hold the
 * values to send, because they are not read back from views. The nickname and sex are read from
 * the views only when tv_save is tapped.
 */
package com.galtaren.meirang.ui.setting;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.PersonalBean;
import com.galtaren.meirang.utils.EventBusUtils;
import com.galtaren.meirang.utils.ImageTools;
import com.galtaren.meirang.utils.ImageUtils;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.widget.MyItemTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息：头像、昵称、性别（0 女，1 男）、生日。保存后发 10001 让我的页面刷新。
 */
public class PersonalInfoActivity extends BaseActivity {
    /**
     * Request code for the photo picker; onActivityResult ignores results with any other code.
     */
    private static final int PICK_HEAD = 100;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_birth)
    MyItemTextView tvBirth;

    /**
     * Both start empty and are sent as they are if neither the profile load (code 1) nor the
     * picker or date dialog has filled them before save.
     */
    private String headImg = "";
    private String birth = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("个人信息");
    }

    @Override
    public void initData() {
        httpCent.personalInfo(this, 1);
    }

    @Override
    public void dataBack(Object o, int code) {
        switch (code) {
            case 1:
                PersonalBean bean = JSONObject.parseObject((String) o, PersonalBean.class);
                headImg = bean.getHeadImg();
                birth = bean.getBirth();
                ImageUtils.displayCircleImage(headImg, ivHead);
                etNickname.setText(bean.getNickname());
                (bean.getSex() == 0 ? rbWoman : rbMan).setChecked(true);
                tvBirth.setMsg(birth);
                break;
            case 2:
                // 上传后的头像文件名
                headImg = (String) o;
                ImageUtils.displayCircleImage(headImg, ivHead);
                break;
            case 3:
                mToast("保存成功");
                EventBus.getDefault().post(new EventBusUtils<>("", 10001));
                finish();
                break;
        }
        // Runs for every code, including codes not handled above, after this screen's own
        // handling.
        super.dataBack(o, code);
    }

    @OnClick({R.id.ll_head, R.id.tv_birth, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                MyUtils.startPhotoPicker(this, 1, PICK_HEAD);
                break;
            case R.id.tv_birth:
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on today's date, not on the stored birth.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months are 0-based, hence +1: year 1990, month 0, day 5 gives
                        // "1990-01-05".
                        birth = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
                        tvBirth.setMsg(birth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_save:
                // Only the nickname is required; headImg and birth may still be empty.
                if (TextUtils.isEmpty(getStr(etNickname))) {
                    mToast("请输入昵称");
                    return;
                }
                // If neither radio button is checked, sex is sent as 1.
                httpCent.updateUersonalInfo(headImg, getStr(etNickname), rbWoman.isChecked() ? 0 : 1, birth, this, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty selection leaves headImg unchanged.
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                // Only the first selected path is used. It is passed with this activity and code
                // 2, the dataBack case that takes the returned file name.
                ImageTools.loadsImage(this, photos.get(0), this, 2);
            }
        }
    }
}
