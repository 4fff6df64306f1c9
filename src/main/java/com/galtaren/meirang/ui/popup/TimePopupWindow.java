/*
 * A full-screen, focusable popup for picking one of the next five days and one of three fixed time
 * slots. The constructor must run initView, initData and initListener in that order: the data step
 * fills the list views found by initView, and the listener step hooks the adapters created by
 * initData. Taps update the selected date string and slot, and the confirm button closes the popup
 * and passes both to the listener. Showing it dims the host activity window, and the dismiss
 * listener restores it.
 */
package com.galtaren.meirang.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.ui.adapter.TabHourAdapter;
import com.galtaren.meirang.ui.adapter.TabStringAdapter;
import com.galtaren.meirang.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 时间选择弹出框
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * dataList and dataListC are parallel: index i holds the same day, once as a display label and
     * once in the form sent to the listener.
     */
    private List<String> dataList, hourList, dataListC;//要展示的值
    private TextView tvSure;
    private ListView lvData, lvHour;
    private Activity activity;
    private View popView;
    private TabStringAdapter dataAdapter;
    private TabHourAdapter hourAdapter;
    private PopupWindowClickListener popupWindowListener;
    private String date, hour, dateC;

    public TimePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popupwindow_time_layout, null);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //获取焦点
        super.setFocusable(true);
        //设置背景
        super.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopuWindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window covers the whole screen.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(popView);
        lvData = popView.findViewById(R.id.list_date);
        lvHour = popView.findViewById(R.id.list_hour);
        tvSure = popView.findViewById(R.id.tv_sure);
    }

    private void initData() {
        dataList = new ArrayList<>();
        hourList = new ArrayList<>();
        dataListC = new ArrayList<>();
        // i runs 1 to 5, so the entries cover tomorrow through five days ahead; the first two
        // labels get the 明天 and 后天 suffixes and the other three stay plain.
        long time = MyTimeUtils.getNowTimeMillis();
        for (int i = 1; i < 6; i++) {
            long dayTime = time + i * MyTimeUtils.getOneDayTimeMills();
            if (i == 1) {
                dataList.add(MyTimeUtils.getMMDD(dayTime) + "(明天)");
            } else if (i == 2) {
                dataList.add(MyTimeUtils.getMMDD(dayTime) + "(后天)");
            } else {
                dataList.add(MyTimeUtils.getMMDD(dayTime));
            }
            dataListC.add(MyTimeUtils.getYYMMDDL(dayTime));
        }
        Collections.addAll(hourList, "10:00-15:00", "15:00-19:00", "19:00-22:00");
        dataAdapter = new TabStringAdapter(activity, dataList);
        hourAdapter = new TabHourAdapter(activity, hourList);
        lvData.setAdapter(dataAdapter);
        lvHour.setAdapter(hourAdapter);
        // Defaults are the first day and first slot, so confirming without any tap yields tomorrow
        // with 10:00.
        date = dataList.get(0);
        hour = hourList.get(0);
        dateC = dataListC.get(0);
    }

    private void initListener() {
        // Registers this class's onDismiss, the only place the dimming from showAtLocation is
        // undone.
        setOnDismissListener(this);
        dataAdapter.setAdapterClickListener(new TabStringAdapter.AdapterClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter reports a position, which indexes dataListC rather than the label
                // list, so the suffix never reaches the result.
                dateC = dataListC.get(position);
            }
        });
        hourAdapter.setAdapterClickListener(new TabHourAdapter.AdapterClickListener() {
            @Override
            public void onClick(String string) {
                // The hour adapter reports the slot text itself, such as "15:00-19:00".
                hour = string;
            }
        });
        //确定按钮
        tvSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                // Keeps only the slot's start: substring(0, 5) of "15:00-19:00" gives "15:00", so
                // the listener receives dateC, a space and "15:00".
                popupWindowListener.onClick(dateC + " " + hour.substring(0, 5));
            }
        });

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * popwindow显示
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup is shown first and the activity window is then dimmed to half opacity behind
        // it.
        super.showAtLocation(parent, gravity, x, y);
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha goes on the activity's own window attributes, so the screen behind the popup
        // fades, not the popup's window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭时恢复背景透明度
     */
    @Override
    public void onDismiss() {
        backgroundAlpha(1);
    }

    //解决控件的点击事件
    public interface PopupWindowClickListener {
        void onClick(String string);
    }

    //对外提供接口方法
    public void setAdapterClickListene(PopupWindowClickListener listener) {
        this.popupWindowListener = listener;
    }
}
