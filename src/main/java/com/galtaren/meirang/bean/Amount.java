/*
 * Carries one funds entry and can move between screens as a Parcelable. writeToParcel writes id,
 * amount, remark and createTime in that order, and the Parcel constructor reads them back in the
 * same order.
 */
package com.galtaren.meirang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资金明细的一条记录：amount 为正表示收入，为负表示支出。
 */
public class Amount implements Parcelable {
    private int id;
    private double amount;
    private String remark;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position. Otherwise every later value is read into the wrong field.
        dest.writeInt(this.id);
        dest.writeDouble(this.amount);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
    }

    public Amount() {
    }

    protected Amount(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readDouble();
        this.remark = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild an Amount, or an array of them, from a
     * Parcel.
     */
    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel source) {
            return new Amount(source);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };
}
