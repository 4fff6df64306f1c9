/*
 * Builds the home culture screen. initView asks the shared httpCent for culture entries (request
 * code 1) and cart orders (request code 2), then fetches version info on its own callback.
 * dataBack sends each response by its code: culture entries go into a HomePicAdapter on the list,
 * and order quantities are summed and posted as a CountEventBus. A version reply above the
 * threshold shows versionDialog, and its confirm button starts an APK download with a horizontal
 * progress dialog. show() uses versionDialog, which is assigned at the end of initView, so it
 * depends on the version reply arriving after initView has returned.
 */
package com.galtaren.meirang.ui.fragment.home;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.HttpCent;
import com.galtaren.meirang.api.myinterface.DataCallBack;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.UsBean;
import com.galtaren.meirang.bean.home.CultureBean;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.event.CountEventBus;
import com.galtaren.meirang.ui.adapter.HomePicAdapter;
import com.galtaren.meirang.utils.HProgressDialogUtils;
import com.galtaren.meirang.utils.StatusBarCompat;
import com.galtaren.meirang.utils.UpdateAppHttpUtil;
import com.galtaren.meirang.widget.CommonDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业文化
 *
 */

public class EnterpriseCultureFragment extends BaseFragment implements CommonDialog.DialogClickListener {

    @BindView(R.id.lv_home)
    ListView lvHome;
    /**
     * Created once in initView and reused by show(); this fragment is its click listener.
     */
    private CommonDialog versionDialog;

    @Override
    public void initView(View v) {
        StatusBarCompat.compat(getActivity());
        // The trailing integers are the request codes that dataBack switches on, so they must stay
        // in step with its cases.
        httpCent.onCulture(this,1);
        httpCent.shopList(this,2);
        getVersion();
        versionDialog = new CommonDialog(getActivity());
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Codes other than 1 and 2 fall through with nothing beyond the base class handling.
        switch (requestCode) {
            case 1:
                // The response body is expected as a JSON array string; the adapter replaces
                // whatever the list showed before.
                List<CultureBean> cultureList = JSONObject.parseArray((String)data, CultureBean.class);
                HomePicAdapter adapter = new HomePicAdapter(cultureList,getActivity());
                lvHome.setAdapter(adapter);
                break;
            case 2:
                List<OrderBean> cartList = JSONObject.parseArray((String)data, OrderBean.class);
                // Sums getNum over every order, so orders with quantities 2 and 3 post 5, and an
                // empty array posts 0.
                int count = 0;
                for ( OrderBean bean:cartList) {
                    count+=bean.getNum();
                }
                EventBus.getDefault().post(new CountEventBus(count));
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_enterprise_culture;
    }

    private void getVersion() {
        // Uses its own DataCallBack rather than the fragment, so its request code 1 never reaches
        // the fragment's dataBack case 1.
        HttpCent.getInstance(getActivity()).getAboutUs(new DataCallBack() {
            @Override
            public void dataBack(Object data, int requestCode) {
                UsBean config = JSONObject.parseObject((String)data, UsBean.class);
                // Only a version code strictly greater than 100010 opens the dialog; an equal or
                // lower one leaves the screen unchanged.
                if(config.getANDROID_VERSION_CODE()>100010) {
                    show(config);
                }
            }

            // Errors, solve messages and finish notices are ignored, so a failed check just shows
            // no dialog.
            @Override
            public void errorBack(String message, int requestCode) {

            }

            @Override
            public void solve(String message) {

            }

            @Override
            public void finishBack() {

            }
        },1);
    }

    private void show(UsBean config) {
        versionDialog.setDialogClickListener(this);
        versionDialog.setUrl("https://updates.example/android/app-release.apk");
        // Order 1 is the value dialogSure treats as confirmation.
        versionDialog.setOrder(1);
        versionDialog.setAlert("有新版本须更新");
        // A compulsory-renewal flag of 1 disables the cancel button; any other value leaves it
        // enabled.
        versionDialog.setCancelButtonEnable(config.getANDROID_COMPULSORY_RENEWAL() == 1 ? false : true);
        // Together with the next line, this stops the back key and outside touches from dismissing
        // the dialog, so only its buttons close it.
        versionDialog.setCancelable(false);
        versionDialog.setCanceledOnTouchOutside(false);
        versionDialog.show();
    }

    @Override
    public void dialogSure(int order, String tag) {
        // Order 0 does nothing; only order 1 starts the download, using tag as the APK address.
        switch (order) {
            case 0:
                //否
                break;
            case 1:
                //是
                UpdateAppBean updateAppBean = new UpdateAppBean();
                updateAppBean.setApkFileUrl(tag);
                String targetPath;
                // External storage is used when it is mounted or built in; otherwise the app's
                // internal cache holds the file.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
                    try {
                        // getExternalCacheDir can return null, and the catch turns the resulting
                        // exception into an empty path.
                        targetPath = getActivity().getExternalCacheDir().getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                        targetPath = "";
                    }
                    // An empty path falls back to the public Downloads directory.
                    if (TextUtils.isEmpty(targetPath)) {
                        targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    }
                } else {
                    targetPath = getActivity().getCacheDir().getAbsolutePath();
                }
                updateAppBean.setTargetPath(targetPath);
                // The download's HTTP work goes through UpdateAppHttpUtil.
                updateAppBean.setHttpManager(new UpdateAppHttpUtil());
                UpdateAppManager.download(getActivity(), updateAppBean,
                        new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                // The progress dialog is created on start, and onFinish and
                                // onError both close it.
                                HProgressDialogUtils.showHorizontalProgressDialog(getActivity(), "下载进度", false);
                            }

                            @Override
                            public void onProgress(float progress, long total) {
                                // Scales progress by 100 and rounds it, so a progress of 0.456
                                // shows as 46.
                                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                            }

                            @Override
                            public void setMax(long total) {

                            }

                            @Override
                            public boolean onFinish(File file) {
                                HProgressDialogUtils.cancel();
                                return true;
                            }

                            @Override
                            public void onError(String msg) {
                                HProgressDialogUtils.cancel();
                            }

                            @Override
                            public boolean onInstallAppAndAppOnForeground(File file) {
                                return false;
                            }
                        });
                break;
        }
    }

    @Override
    public void dialogCancel() {

    }

}
