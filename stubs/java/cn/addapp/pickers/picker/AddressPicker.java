// Stand-in for AndroidPicker's AddressPicker (cn.addapp.pickers): a plain dialog with one list each
// for province, city and county (tags "province", "city", "county") and a confirm button (tag
// "ok"). Choosing a province or city refills the lists after it; confirming hands the chosen
// entries to the OnLinkageListener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

public class AddressPicker {
    private final Activity activity;
    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private int provinceIndex, cityIndex, countyIndex;
    private OnLinkageListener listener;
    private ListView lvProvince, lvCity, lvCounty;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Starts on the entries with these names; a name not found starts on the first entry. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(0, indexOf(provinces, province));
        cityIndex = Math.max(0, indexOf(cities(), city));
        countyIndex = Math.max(0, indexOf(counties(), county));
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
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
        LinearLayout lists = new LinearLayout(activity);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        lvProvince = addList(lists, "province");
        lvCity = addList(lists, "city");
        lvCounty = addList(lists, "county");
        lvProvince.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        lvCounty.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        refresh();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null && !provinces.isEmpty() && !cities().isEmpty()) {
                    County county = hideCounty || counties().isEmpty() ? null : counties().get(countyIndex);
                    listener.onAddressPicked(provinces.get(provinceIndex), cities().get(cityIndex), county);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private ListView addList(LinearLayout parent, String tag) {
        final ListView list = new ListView(activity);
        list.setTag(tag);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list == lvProvince) {
                    provinceIndex = position;
                    cityIndex = 0;
                    countyIndex = 0;
                } else if (list == lvCity) {
                    cityIndex = position;
                    countyIndex = 0;
                } else {
                    countyIndex = position;
                }
                refresh();
            }
        });
        parent.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void refresh() {
        fill(lvProvince, names(provinces), provinceIndex);
        fill(lvCity, names(cities()), cityIndex);
        fill(lvCounty, names(counties()), countyIndex);
    }

    private void fill(ListView list, List<String> names, int checked) {
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        if (!names.isEmpty()) {
            list.setItemChecked(checked, true);
        }
    }

    private List<City> cities() {
        return provinces.isEmpty() ? new ArrayList<City>() : provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(cityIndex).getCounties();
    }

    private static List<String> names(List<?> areas) {
        List<String> names = new ArrayList<>();
        for (Object area : areas) {
            names.add(area instanceof Province ? ((Province) area).getAreaName()
                    : area instanceof City ? ((City) area).getAreaName() : ((County) area).getAreaName());
        }
        return names;
    }

    private static int indexOf(List<?> areas, String name) {
        List<String> names = names(areas);
        return names.indexOf(name);
    }
}
