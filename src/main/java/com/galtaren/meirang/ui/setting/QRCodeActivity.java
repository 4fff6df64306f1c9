/*
 * Shows a QR code and invite statistics and lets the user enter an inviter's code. initData sends
 * two requests: code 1 for the QR code and statistics, code 2 for the invite code. Their replies
 * fill separate views, so they may arrive in either order. Code 3 is the reply to the add-inviter
 * request sent from tv_add_parent.
 */
package com.galtaren.meirang.ui.setting;

import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.QRCode;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.utils.MyUtils;

/**
 * 我的二维码：二维码、邀请码、各级邀请人数和奖励，填写邀请人的邀请码
 */
public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_get_amount)
    TextView tvGetAmount;
    @BindView(R.id.et_parent)
    EditText etParent;

    @Override
    protected int getLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("我的二维码");
    }

    @Override
    public void initData() {
        httpCent.qrCode(this, 1);
        httpCent.getInvite(this, 2);
    }

    @Override
    public void dataBack(Object o, int code) {
        switch (code) {
            case 1:
                QRCode qrCode = MyGsonUtils.getBeanByJson((String) o, QRCode.class);
                // 200dp converted to pixels for this screen and used for both width and height, so
                // the image is square.
                int size = MyUtils.dip2px(this, 200);
                // The logo bitmap decoded from R.mipmap.logo is passed to CodeUtils.createImage
                // along with the code value.
                ivQr.setImageBitmap(CodeUtils.createImage(qrCode.getQR_CODE_VALUE(), size, size,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.logo)));
                tvInviteCount.setText("已邀请 " + qrCode.getINVITE_COUNT() + " 人");
                // Builds three lines, one per invite level, each with its count and its amount
                // formatted by MyUtils.getMoney.
                tvLevel.setText("一级 " + qrCode.getINVITE_COUNT_ONE_LEVEL() + " 人，奖励" + MyUtils.getMoney(this, qrCode.getAMOUNT_ONE_LEVEL())
                        + "\n二级 " + qrCode.getINVITE_COUNT_TWO_LEVEL() + " 人，奖励" + MyUtils.getMoney(this, qrCode.getAMOUNT_TWO_LEVEL())
                        + "\n三级 " + qrCode.getINVITE_COUNT_THREE_LEVEL() + " 人，奖励" + MyUtils.getMoney(this, qrCode.getAMOUNT_THREE_LEVEL()));
                tvGetAmount.setText("累计奖励 ￥" + qrCode.getGET_AMOUNT());
                break;
            case 2:
                tvInviteCode.setText("我的邀请码：" + o);
                break;
            case 3:
                mToast("已添加邀请人：" + o);
                // The input is cleared once the reply arrives.
                etParent.setText("");
                break;
        }
        super.dataBack(o, code);
    }

    @OnClick(R.id.tv_add_parent)
    public void onViewClicked() {
        // isNull checks the text from getStr; the request goes out, tagged code 3, only when that
        // check passes.
        if (isNull(getStr(etParent))) {
            mToast("请输入邀请码");
            return;
        }
        httpCent.addParent(getStr(etParent), this, 3);
    }
}
