/*
 * Keeps each activity passed to addAct in a static list so finishAllAct can close them all at
 * once.
 */
package com.galtaren.meirang.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，退出程序时全部关闭
 */
public class AllActivitiesHolder {

    /**
     * Entries are released only by the clear in finishAllAct, and the same activity can be added
     * twice.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addAct(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllAct() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
