/*
 * Lists every image path from MediaStore, newest first, in a grid, and lets the user toggle images
 * on and off up to a limit taken from the launching intent. initData loads all paths into photos
 * before the grid adapter is set, so the adapter only reads that list. selected holds the chosen
 * paths in tap order and drives both the green backgrounds and the result. The action bar's 完成
 * button returns the selection and closes the screen.
 */
package com.galtaren.meirang.ui.home;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择本机照片（MyUtils.startPhotoPicker）：最多 "MAX_COUNT" 张，完成后以 "SELECTED_PHOTOS" 返回路径列表
 */
public class PickPhotoActivity extends BaseActivity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private final List<String> photos = new ArrayList<>();
    /**
     * Declared as ArrayList because putStringArrayListExtra takes one; paths stay in the order
     * they were tapped.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int max;

    @Override
    protected int getLayout() {
        return R.layout.pick_video_layout;
    }

    @Override
    public void initView() {
        // Falls back to 9 when the caller sets no limit.
        max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        onSimpleActionBar();
        setSimpleActionBar("照片", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 一张没选时按取消返回
                if (!selected.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected));
                }
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Only the DATA column is requested, so column 0 is the file path; DATE_ADDED DESC puts
        // the newest photos first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null, and then the grid stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            // Closed once every path has been read into photos.
            cursor.close();
        }
        ((GridView) findViewById(R.id.gv_video)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position serves as the id, since photos does not change after loading.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.adapter_image, parent, false);
                }
                final String path = photos.get(position);
                // Each bind loads the new path's image and sets its background, so a recycled cell
                // shows nothing from its previous path.
                Glide.with(PickPhotoActivity.this).load(new File(path)).centerCrop().into((ImageView) convertView.findViewById(R.id.iv_image));
                // 选中的格子底色为绿色
                convertView.setBackgroundResource(selected.contains(path) ? R.color.green : R.color.white);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove succeeds only for a chosen path, so tapping a chosen cell always
                        // deselects it, even at the limit. Otherwise a path is added only while
                        // fewer than max are chosen. For example, with max 3 and 3 chosen, a
                        // fourth new tap shows the toast and changes nothing.
                        if (selected.remove(path)) {
                            // The tapped view's background is set directly instead of redrawing
                            // the whole grid.
                            v.setBackgroundResource(R.color.white);
                        } else if (selected.size() < max) {
                            selected.add(path);
                            v.setBackgroundResource(R.color.green);
                        } else {
                            mToast("最多选择" + max + "张");
                        }
                    }
                });
                return convertView;
            }
        });
    }
}
