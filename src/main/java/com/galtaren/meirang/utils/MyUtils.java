/*
 * Collects static helpers used across screens: starting activities, toasts and logging, keyboard
 * and pixel conversions, the SMS countdown, money and comma-list text, network and preference
 * access, and pull-to-refresh paging. The paging pair works together: findPage fills the adapter
 * and records the page it loaded, and pageHasNext reads that record before the next page is
 * requested.
 */
package com.galtaren.meirang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.ui.home.PickPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常用工具
 */
public class MyUtils {

    public static void openActivity(Context context, Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        // A null bundle starts the activity with no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        context.startActivity(intent);
    }

    /**
     * 打开的页面用 getParcelableExtra("") 读取
     */
    public static void openActivity(Context context, Class<?> pClass, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("", parcelable);
        openActivity(context, pClass, bundle);
    }

    /**
     * 选择本机照片，结果为 Intent 的 "SELECTED_PHOTOS"（ArrayList&lt;String&gt;）
     */
    public static void startPhotoPicker(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, PickPhotoActivity.class);
        intent.putExtra(PickPhotoActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void mToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void log(Context context, String msg) {
        // The tag is the caller's simple class name, or a fixed tag when there is no context;
        // String.valueOf turns a null message into the text null instead of passing null to Log.
        Log.d(context == null ? "meirang" : context.getClass().getSimpleName(), String.valueOf(msg));
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置 TabLayout 下划线左右的留白（dp）；每个 tab 的宽度不变，文字照常显示
     */
    public static void setTabLine(Context context, TabLayout tabLayout, int left, int right) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.WHITE);
        line.setSize(0, dip2px(context, 2));
        // The 2 dp white line is inset by left and right dp inside each tab, so the indicator is
        // shorter than the tab while the tab keeps its width.
        tabLayout.setSelectedTabIndicator(new InsetDrawable(line,
                dip2px(context, left), 0, dip2px(context, right), 0));
    }

    /**
     * 获取验证码的 60 秒倒计时，调用者 start()
     */
    public static CountDownTimer getTimeCount(final TextView textView) {
        // Runs for 60 seconds with a tick each second; the view stays disabled while ticking and
        // is enabled again at the end.
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                // Integer division drops the fraction: 42,700 ms left shows 42.
                textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        };
    }

    /**
     * 金额文字：￥ 加两位小数，如 ￥12.50
     */
    public static String getMoney(Context context, double money) {
        // At least one integer digit and exactly two decimals: 12.5 gives ￥12.50 and 0.456 gives
        // ￥0.46.
        return "￥" + new DecimalFormat("######0.00").format(money);
    }

    /**
     * 逗号分隔的文字拆成列表，空文字得到空列表
     */
    public static List<String> getListStringSplitValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        // String.split drops trailing empty parts, so "a,b," gives [a, b]; the result is copied
        // into an ArrayList so callers can add and remove.
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    /**
     * 列表用逗号连成一个文字
     */
    public static String getStringSplitValue(List<String> list) {
        // Inverse of getListStringSplitValue: [a, b] becomes "a,b".
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void saveSp(Context context, String spName, String key, String value) {
        // apply writes to disk in the background, while getSp reads the new value from memory at
        // once.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getSp(Context context, String spName, String key) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 视频缩略图保存为 filesDir + "/meirang" + name
     */
    public static void saveVideoBitmap(Context context, String name, Bitmap bitmap) {
        // name is appended right after meirang with no separator, so the name x.png gives
        // filesDir/meirangx.png.
        File file = new File(context.getFilesDir().getAbsolutePath() + "/meirang" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect; try-with-resources closes the
            // stream on every path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表可下拉刷新、上拉加载
     */
    public static void initListView(PullToRefreshListView listView, ListAdapter adapter, PullToRefreshBase.OnRefreshListener2 listener) {
        // BOTH enables pull-down refresh and pull-up loading on the same list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(listener);
    }

    public static void initListViewFragment(PullToRefreshListView listView, ListAdapter adapter, PullToRefreshBase.OnRefreshListener2 listener) {
        initListView(listView, adapter, listener);
    }

    public static void closeRefresh(PullToRefreshListView listView) {
        listView.onRefreshComplete();
    }

    public static void closeScrRefresh(PullToRefreshScrollView scrollView) {
        scrollView.onRefreshComplete();
    }

    /**
     * 把第 pageNo 页的数据放进 adapter（第 1 页替换，之后追加），返回新的分页状态：
     * pages 为已加载的页数，records 为本页记录。
     */
    public static DataList findPage(DataList pageData, int pageNo, int pageSize, PullToRefreshListView listView,
                                    SimpleBaseAdapter adapter, DataList response) {
        return findPage(pageData, pageNo, pageSize, listView, adapter, response, 0);
    }

    /**
     * 同上，第 1 页的前 skip 条不放进列表（如排行榜前三名另外显示）
     */
    public static DataList findPage(DataList pageData, int pageNo, int pageSize, PullToRefreshListView listView,
                                    SimpleBaseAdapter adapter, DataList response, int skip) {
        // Closing the refresh first stops the spinner even when the response is empty.
        closeRefresh(listView);
        List records = response == null || response.getRecords() == null ? new ArrayList() : response.getRecords();
        if (pageNo == 1) {
            adapter.mList.clear();
            // On page 1 skip is clamped to the record count: skip 3 with 10 records shows 7, and
            // with 2 records shows none.
            adapter.mList.addAll(records.subList(Math.min(skip, records.size()), records.size()));
        } else {
            adapter.mList.addAll(records);
        }
        adapter.notifyDataSetChanged();
        if (pageData == null) {
            pageData = new DataList();
        }
        pageData.setPages(pageNo);
        // pageHasNext reads these records, so this page's size decides whether another page is
        // requested.
        pageData.setRecords(records);
        return pageData;
    }

    /**
     * 上一页是满页才有下一页；没有时结束上拉并提示
     */
    public static boolean pageHasNext(DataList pageData, int pageSize, PullToRefreshListView listView) {
        List records = pageData.getRecords();
        // A full page means there may be more: with pageSize 10, a last page of 10 records allows
        // one more request, which may come back empty, while 7 records stops here.
        if (records != null && records.size() >= pageSize) {
            return true;
        }
        closeRefresh(listView);
        mToast(listView.getContext(), "没有更多数据了");
        return false;
    }
}
