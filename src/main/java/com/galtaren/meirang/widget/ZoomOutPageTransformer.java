/*
 * Scales and fades ViewPager pages by their distance from the centre. The current page is full
 * size and opaque, while neighbours shrink to 85% and fade to half opacity.
 */
package com.galtaren.meirang.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播翻页效果：两侧的页缩小并变淡，当前页原样显示
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha follows scale linearly: at position 0.075, scale is 0.925, giving 0.5 + 0.5 × 0.5
        // = 0.75.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
