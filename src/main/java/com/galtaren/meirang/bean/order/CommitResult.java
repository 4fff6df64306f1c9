/*
 * Carries a committed order's id and amount from one screen to another through a Parcel;
 * PaymentActivity reads it back to show the price.
 */
package com.galtaren.meirang.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A committed order as the pay screen needs it: the order id and the amount to pay.
 */
public class CommitResult implements Parcelable {

    private int id;
    private double price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written id first, then price, and the Parcel constructor reads them in that
        // same order; changing one side alone shifts every later value.
        dest.writeInt(this.id);
        dest.writeDouble(this.price);
    }

    public CommitResult() {
    }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel.
     */
    protected CommitResult(Parcel in) {
        this.id = in.readInt();
        this.price = in.readDouble();
    }

    public static final Creator<CommitResult> CREATOR = new Creator<CommitResult>() {
        @Override
        public CommitResult createFromParcel(Parcel source) {
            return new CommitResult(source);
        }

        @Override
        public CommitResult[] newArray(int size) {
            return new CommitResult[size];
        }
    };
}
