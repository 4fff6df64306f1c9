/*
 * Shows a QR code for the share link and lets the user share that link with a saved copy of the
 * image. The QR request is sent in initView and comes back as code 1 in dataBack. The reply builds
 * a square bitmap with the app logo in the middle and stores it in mBitmap. The share button saves
 * that bitmap as a PNG and passes its path to MyShare.
 */
package com.galtaren.meirang.ui.join;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.QRCode;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.utils.MyShare;
import com.galtaren.meirang.utils.MyUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareFriendActivity extends BaseActivity {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.invite_code)
    TextView inviteCode;
    private QRCode qrCode;
    private Bitmap mBitmap;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("分享给好友");
        // Sent from initView, so its reply is handled by dataBack under code 1.
        httpCent.qrCode(this,1);

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_share)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_share: //分享给好友
                // mBitmap is set by the code-1 reply; before it, the link is shared without the image.
                MyShare.share(this,mBitmap == null ? "" : saveBitmapFile(mBitmap),httpCent.getShare());
                break;
        }
    }
    @Override
    public void dataBack(Object o, int code) {
        switch (code){
            case 1:
                qrCode = MyGsonUtils.getBeanByJson((String) o,QRCode.class);
                // The side is the screen width minus 64dp: for a width of 1080 px where dip2px
                // gives 192, the code is 888 px square.
                mBitmap = CodeUtils.createImage(httpCent.getShare(),
                        MyUtils.getWidth(this)-MyUtils.dip2px(this,64),
                        MyUtils.getWidth(this)-MyUtils.dip2px(this,64), BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                ivQr.setImageBitmap(mBitmap);
                break;
        }
        super.dataBack(o, code);
    }
    /**
     * 保存方法
     */
    public String saveBitmapFile(Bitmap bitmap){
        // Stays empty if writing fails, the same value the share button passes when no bitmap
        // exists.
        String path="";
        // Each call overwrites the same file.
        File file=new File("/mnt/sdcard/01.png");
        try {
            BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG,100, bos);
            bos.flush();
            bos.close();
            path = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share_friend;
    }
}
