// Stand-in for AndroidPicker's SinglePicker (cn.addapp.pickers): a plain dialog with one list of the
// entries (tag "items") and a confirm button (tag "ok") that hands the chosen entry to the
// OnItemPickListener. The wheel's looks (lines, shadow, colours, text size, weights) have nothing to
// change in a plain list and are only taken.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /** Starts on this entry; one out of range starts on the nearest entry. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView ok = new TextView(activity);
        ok.setText("确定");
        ok.setTag("ok");
        ok.setGravity(Gravity.END);
        ok.setPadding(30, 30, 30, 30);
        root.addView(ok);
        final ListView list = new ListView(activity);
        list.setTag("items");
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        if (!items.isEmpty()) {
            list.setItemChecked(selectedIndex, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null && !items.isEmpty()) {
                    listener.onItemPicked(selectedIndex, items.get(selectedIndex));
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setLineVisible(boolean visible) {
    }

    public void setShadowVisible(boolean visible) {
    }

    public void setTextSize(int size) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setLabel(String label) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setWeightWidth(float weight) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }
}
