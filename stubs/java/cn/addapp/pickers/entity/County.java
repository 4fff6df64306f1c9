// Stand-in for AndroidPicker's County (cn.addapp.pickers): a county of the region data.
package cn.addapp.pickers.entity;

public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
