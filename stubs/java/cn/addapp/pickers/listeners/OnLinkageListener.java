// Stand-in for AndroidPicker's OnLinkageListener (cn.addapp.pickers): the picked province, city
// and county (null when counties are hidden).
package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public interface OnLinkageListener {
    void onAddressPicked(Province province, City city, County county);
}
