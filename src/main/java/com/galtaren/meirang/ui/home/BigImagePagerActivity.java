/*
 * Shows a full-screen, swipeable gallery of image paths passed in the launching Intent, with a row
 * of indicator dots and a button that saves the visible picture to the device gallery. initData
 * reads the start index and the path list, installs ImageAdapter on the ViewPager, jumps to the
 * start page, and then builds one indicator view per path. guideViewList is the state shared
 * between addGuideView, which fills it, and the page-change listener, which marks only the dot for
 * the selected page. Saving loads the current path through Glide at full size and inserts the
 * bitmap into MediaStore.
 */
package com.galtaren.meirang.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.utils.ImageTools;

import java.util.ArrayList;
import java.util.List;

public class BigImagePagerActivity extends BaseActivity {

    /**
     * Extra keys read in initData: a string ArrayList of image paths under INTENT_IMGURLS and an
     * int page index under INTENT_POSITION.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    @BindView(R.id.iv_big_back)
    ImageView ivBigBack;
    @BindView(R.id.tv_big_save)
    TextView tvBigSave;
    @BindView(R.id.guideGroup)
    LinearLayout guideGroup;
    @BindView(R.id.pager)
    ViewPager viewPager;
    /**
     * Indicator views in path order, so index i matches pager page i; the page-change listener
     * depends on that match.
     */
    private List<View> guideViewList = new ArrayList<>();
    int startPos;
    ArrayList<String> imgUrls;
    MediaScannerConnection msc;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing position extra falls back to page 0.
        startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
        // If the list extra is absent this is null: setDatas then keeps the adapter's empty list,
        // and addGuideView adds no dots.
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);

        ImageAdapter adapter = new ImageAdapter(BigImagePagerActivity.this);
        adapter.setDatas(imgUrls);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < guideViewList.size(); i++) {
                    guideViewList.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs before any dots exist, so addGuideView's own i == startPos check is what marks
        // the first dot.
        viewPager.setCurrentItem(startPos);

        addGuideView(guideGroup, startPos, imgUrls);
    }


    /**
     * Does nothing for a null or empty list. The selector drawable shows a different look when
     * setSelected(true) is applied. For example, with three paths and startPos 1, the dots come
     * out unselected, selected, unselected. Each dot is sized from dimension resources and gets a
     * 10 px left margin so the dots are spaced apart.
     */
    private void addGuideView(LinearLayout guideGroup, int startPos, ArrayList<String> imgurls) {
        if (imgurls != null && imgurls.size() > 0) {
            guideViewList.clear();
            for (int i = 0; i < imgurls.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.selector_guide_bg);
                view.setSelected(i == startPos);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.gudieview_width)
                        , getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
                params.setMargins(10, 0, 0, 0);
                guideGroup.addView(view, params);
                guideViewList.add(view);
            }
        }
    }

    /**
     * Both header controls route here: back closes the screen, and save stores the image on the
     * visible page.
     */
    @OnClick({R.id.iv_big_back, R.id.tv_big_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_big_back:
                finish();
                break;
            case R.id.tv_big_save:
                save();
                break;
        }
    }

    private void save() {
        // The current pager index selects the path. That path is appended to BaseApi.IMAGE_URL to
        // form the load address. SIZE_ORIGINAL asks Glide for the full-size bitmap rather than one
        // scaled to a view. The load is asynchronous, so onResourceReady runs after save has
        // returned.
        int currentItem = viewPager.getCurrentItem();
        Glide.with(this).load(BaseApi.IMAGE_URL+imgUrls.get(currentItem)).asBitmap()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                            glideAnimation) {
                        // Writes the bitmap into the shared MediaStore image collection with an
                        // empty title and description; the toast follows a stored picture only.
                        if (MediaStore.Images.Media.insertImage(getContentResolver(),
                                resource, "", "") != null) {
                            mToast("保存成功！");
                        }
                    }
                });
        // The scanner connection is closed as soon as it connects.
        msc = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                msc.disconnect();
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {

            }
        });
        // connect() runs right after the Glide request is queued, so it does not wait for the
        // bitmap to be written.
        msc.connect();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_image_pager;
    }


    /**
     * Supplies one page per path. Each page is inflated when the pager asks for it and removed
     * when the pager discards it. The inflated root view is itself the page key that
     * isViewFromObject compares.
     */
    private class ImageAdapter extends PagerAdapter {
        private List<String> datas = new ArrayList<String>();
        private LayoutInflater inflater;
        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A null list is ignored, so datas cannot become null through this setter. The list is
         * kept by reference, not copied.
         */
        public void setDatas(List<String> datas) {
            if (datas != null) {
                this.datas = datas;
            }
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
            if (imageLayout != null) {
                ImageView imageView = imageLayout.findViewById(R.id.image);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The raw path is passed to ImageTools without the IMAGE_URL prefix that save()
                // adds.
                ImageTools.displayImage(datas.get(position), imageView);
                // The page is inserted at child index 0 of the pager. The same view is returned as
                // the key that destroyItem later removes.
                container.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * Returning null means the adapter keeps no state across activity restoration, and
         * restoreState ignores whatever it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }
}
