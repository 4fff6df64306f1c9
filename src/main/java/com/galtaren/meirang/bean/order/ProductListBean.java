/*
 * Holds one product line of an order: its name, image, unit price, quantity and type, plus a check
 * flag that only the screen changes. It is parceled inside OrderListBean's product list, so its
 * write and read order must stay in step.
 */
package com.galtaren.meirang.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of an order. check is local state (ZanItemAdapter).
 */
public class ProductListBean implements Parcelable {
    private int id;
    private String name;
    private String logImg;
    /**
     * Accessed through getPPrice and setPPrice, unlike ProductBean's getpPrice.
     */
    private double pPrice;
    private int num;
    private int type;
    private boolean check;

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

    public String getLogImg() {
        return logImg;
    }

    public void setLogImg(String logImg) {
        this.logImg = logImg;
    }

    public double getPPrice() {
        return pPrice;
    }

    public void setPPrice(double pPrice) {
        this.pPrice = pPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ProductListBean() {
    }

    /**
     * Reads seven values in writeToParcel's order. The check byte comes last, and any non-zero
     * value means true.
     */
    protected ProductListBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logImg = in.readString();
        this.pPrice = in.readDouble();
        this.num = in.readInt();
        this.type = in.readInt();
        this.check = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logImg);
        dest.writeDouble(this.pPrice);
        dest.writeInt(this.num);
        dest.writeInt(this.type);
        // check is parceled as byte 1 or 0, so a selection made on screen survives passing the
        // order to another screen.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * OrderListBean passes this to createTypedArrayList to rebuild its list of lines.
     */
    public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
        @Override
        public ProductListBean createFromParcel(Parcel source) {
            return new ProductListBean(source);
        }

        @Override
        public ProductListBean[] newArray(int size) {
            return new ProductListBean[size];
        }
    };
}
