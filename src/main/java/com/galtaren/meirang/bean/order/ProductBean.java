/*
 * Holds a catalogue product with its names, images, prices, sales count, freight and pre-order
 * text. It is Parcelable, so a product can be put into an Intent or sit inside an OrderBean.
 * Thirteen fields are written and read in one fixed order: int id, six strings, two doubles, int
 * sold, double freight, int type, then the pre-order string.
 */
package com.galtaren.meirang.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product. Image fields hold paths relative to BaseApi.IMAGE_URL; imgs and detail are comma
 * lists. Type 0 is a regular product, 1 a pre-order.
 */
public class ProductBean implements Parcelable {

    private int id;
    private String name;
    private String explain;
    private String weightExplain;
    private String logImg;
    private String imgs;
    private String detail;
    /**
     * oPrice and pPrice are two separate prices kept as doubles; nothing here rounds them or
     * relates one to the other.
     */
    private double oPrice;
    private double pPrice;
    private int sold;
    /**
     * Freight is kept per product as a double; this class does not add it to either price.
     */
    private double freight;
    private int type;
    /**
     * Text as received, not a parsed date; stays null when absent.
     */
    private String preProductionTimeStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getWeightExplain() {
        return weightExplain;
    }

    public void setWeightExplain(String weightExplain) {
        this.weightExplain = weightExplain;
    }

    public String getLogImg() {
        return logImg;
    }

    public void setLogImg(String logImg) {
        this.logImg = logImg;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The accessor names keep the field's lower-case second letter, getoPrice and getpPrice, while
     * ProductListBean uses getPPrice; callers must use each class's own spelling.
     */
    public double getoPrice() {
        return oPrice;
    }

    public void setoPrice(double oPrice) {
        this.oPrice = oPrice;
    }

    public double getpPrice() {
        return pPrice;
    }

    public void setpPrice(double pPrice) {
        this.pPrice = pPrice;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPreProductionTimeStr() {
        return preProductionTimeStr;
    }

    public void setPreProductionTimeStr(String preProductionTimeStr) {
        this.preProductionTimeStr = preProductionTimeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.explain);
        dest.writeString(this.weightExplain);
        dest.writeString(this.logImg);
        dest.writeString(this.imgs);
        dest.writeString(this.detail);
        dest.writeDouble(this.oPrice);
        dest.writeDouble(this.pPrice);
        dest.writeInt(this.sold);
        dest.writeDouble(this.freight);
        // type is written after freight and before preProductionTimeStr. Values other than the two
        // named in the class comment pass through unchanged.
        dest.writeInt(this.type);
        dest.writeString(this.preProductionTimeStr);
    }

    public ProductBean() {
    }

    /**
     * Reads the fields in exactly writeToParcel's order. Adding a field on one side only would
     * shift every later read, so name would get explain's bytes and so on down the list.
     */
    protected ProductBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.explain = in.readString();
        this.weightExplain = in.readString();
        this.logImg = in.readString();
        this.imgs = in.readString();
        this.detail = in.readString();
        this.oPrice = in.readDouble();
        this.pPrice = in.readDouble();
        this.sold = in.readInt();
        this.freight = in.readDouble();
        this.type = in.readInt();
        this.preProductionTimeStr = in.readString();
    }

    /**
     * Used by Parcel, including OrderBean's readParcelable, to rebuild products.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
