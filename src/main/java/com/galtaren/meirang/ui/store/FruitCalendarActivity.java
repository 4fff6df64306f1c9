/*
 * Shows a card's calendar image scaled to the screen width, above a list of calendar entries.
 * initView reads the card id from the launching intent and starts the image load. initData reads
 * that same id, attaches the adapter over the shared list and asks for the entries with request
 * index 1. dataBack parses the JSON reply into that list and refreshes the adapter.
 */
package com.galtaren.meirang.ui.store;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.FruitCalendar;
import com.galtaren.meirang.ui.adapter.FruitCalendarAdapter;
import com.galtaren.meirang.utils.ImageUtils;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class FruitCalendarActivity extends BaseActivity {

    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    private FruitCalendarAdapter fruitCalendarAdapter;
    /**
     * The adapter holds this same list, so entries added here appear once notifyDataSetChanged is
     * called.
     */
    private List<FruitCalendar> list = new ArrayList<>();
    private String cardId;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("水果日历");
        cardId = getIntent().getStringExtra("data");

        // The bitmap is fetched only to learn its pixel size. The view is sized first, and the
        // image itself is then shown through ImageUtils.displayImage.
        Glide.with(this).load(BaseApi.IMAGE_URL+cardId).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int wIndex = MyUtils.getWidth(FruitCalendarActivity.this);
                // Keeps the image's aspect ratio at full screen width, and multiplies before
                // dividing so the integer math loses little: a 750x1000 image on a 1080-wide
                // screen gets 1000*1080/750 = 1440.
                lp.height = height*wIndex/width;
                ivCalendar.setLayoutParams(lp);
                ImageUtils.displayImage(cardId,ivCalendar);
            }
        });
    }

    @Override
    public void initData() {
        fruitCalendarAdapter = new FruitCalendarAdapter(list, this);
        ((ListView) findViewById(R.id.lv_calendar)).setAdapter(fruitCalendarAdapter);
        httpCent.cardCalendar(cardId, this, 1);
    }

    @Override
    public void dataBack(Object s, int index) {
        List<FruitCalendar> fruitCalendarList = MyGsonUtils.
                getBeanListData((String) s, new TypeToken<List<FruitCalendar>>() {
                });
        // Appends without clearing, so a second reply would add its entries after the first.
        list.addAll(fruitCalendarList);
        fruitCalendarAdapter.notifyDataSetChanged();
        super.dataBack(s, index);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fruit_calendar;
    }
}
