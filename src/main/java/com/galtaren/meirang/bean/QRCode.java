/*
 * Plain holder for nine invite and amount values. It can be either Java-serialized or parcelled.
 * The Parcelable part writes the fields in one fixed order and reads them back in that same order.
 */
package com.galtaren.meirang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QRCode implements Serializable, Parcelable {

    /**
     * Held as a String, unlike the per-level counts below, which are ints.
     */
    private String INVITE_COUNT;

    private int INVITE_COUNT_THREE_LEVEL;
    /**
     * Held as a String, while the per-level amounts are doubles.
     */
    private String GET_AMOUNT;
    private double AMOUNT_TWO_LEVEL;
    private double AMOUNT_THREE_LEVEL;
    private String QR_CODE_VALUE;
    private int INVITE_COUNT_TWO_LEVEL;
    private int INVITE_COUNT_ONE_LEVEL;
    private double AMOUNT_ONE_LEVEL;

    public String getINVITE_COUNT() {
        return INVITE_COUNT;
    }

    public void setINVITE_COUNT(String INVITE_COUNT) {
        this.INVITE_COUNT = INVITE_COUNT;
    }

    public int getINVITE_COUNT_THREE_LEVEL() {
        return INVITE_COUNT_THREE_LEVEL;
    }

    public void setINVITE_COUNT_THREE_LEVEL(int INVITE_COUNT_THREE_LEVEL) {
        this.INVITE_COUNT_THREE_LEVEL = INVITE_COUNT_THREE_LEVEL;
    }

    public String getGET_AMOUNT() {
        return GET_AMOUNT;
    }

    public void setGET_AMOUNT(String GET_AMOUNT) {
        this.GET_AMOUNT = GET_AMOUNT;
    }

    public double getAMOUNT_TWO_LEVEL() {
        return AMOUNT_TWO_LEVEL;
    }

    public void setAMOUNT_TWO_LEVEL(double AMOUNT_TWO_LEVEL) {
        this.AMOUNT_TWO_LEVEL = AMOUNT_TWO_LEVEL;
    }

    public double getAMOUNT_THREE_LEVEL() {
        return AMOUNT_THREE_LEVEL;
    }

    public void setAMOUNT_THREE_LEVEL(double AMOUNT_THREE_LEVEL) {
        this.AMOUNT_THREE_LEVEL = AMOUNT_THREE_LEVEL;
    }

    public String getQR_CODE_VALUE() {
        return QR_CODE_VALUE;
    }

    public void setQR_CODE_VALUE(String QR_CODE_VALUE) {
        this.QR_CODE_VALUE = QR_CODE_VALUE;
    }

    public int getINVITE_COUNT_TWO_LEVEL() {
        return INVITE_COUNT_TWO_LEVEL;
    }

    public void setINVITE_COUNT_TWO_LEVEL(int INVITE_COUNT_TWO_LEVEL) {
        this.INVITE_COUNT_TWO_LEVEL = INVITE_COUNT_TWO_LEVEL;
    }

    public int getINVITE_COUNT_ONE_LEVEL() {
        return INVITE_COUNT_ONE_LEVEL;
    }

    public void setINVITE_COUNT_ONE_LEVEL(int INVITE_COUNT_ONE_LEVEL) {
        this.INVITE_COUNT_ONE_LEVEL = INVITE_COUNT_ONE_LEVEL;
    }

    public double getAMOUNT_ONE_LEVEL() {
        return AMOUNT_ONE_LEVEL;
    }

    public void setAMOUNT_ONE_LEVEL(double AMOUNT_ONE_LEVEL) {
        this.AMOUNT_ONE_LEVEL = AMOUNT_ONE_LEVEL;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in QRCode(Parcel) exactly, because a
        // Parcel carries no field names. For example, if writeInt(INVITE_COUNT_THREE_LEVEL) were
        // moved after the next writeString, the reader would read that string as an int, and every
        // later field would be shifted. Add a new field at the same position on both sides.
        dest.writeString(this.INVITE_COUNT);
        dest.writeInt(this.INVITE_COUNT_THREE_LEVEL);
        dest.writeString(this.GET_AMOUNT);
        dest.writeDouble(this.AMOUNT_TWO_LEVEL);
        dest.writeDouble(this.AMOUNT_THREE_LEVEL);
        dest.writeString(this.QR_CODE_VALUE);
        dest.writeInt(this.INVITE_COUNT_TWO_LEVEL);
        dest.writeInt(this.INVITE_COUNT_ONE_LEVEL);
        dest.writeDouble(this.AMOUNT_ONE_LEVEL);
    }

    /**
     * Needed for deserialisation and for creating an empty instance. Ints and doubles start at 0
     * and Strings start at null.
     */
    public QRCode() {
    }

    /**
     * Reads the nine values in the same sequence as writeToParcel: String, int, String, double,
     * double, String, int, int, double.
     */
    protected QRCode(Parcel in) {
        this.INVITE_COUNT = in.readString();
        this.INVITE_COUNT_THREE_LEVEL = in.readInt();
        this.GET_AMOUNT = in.readString();
        this.AMOUNT_TWO_LEVEL = in.readDouble();
        this.AMOUNT_THREE_LEVEL = in.readDouble();
        this.QR_CODE_VALUE = in.readString();
        this.INVITE_COUNT_TWO_LEVEL = in.readInt();
        this.INVITE_COUNT_ONE_LEVEL = in.readInt();
        this.AMOUNT_ONE_LEVEL = in.readDouble();
    }

    /**
     * Required by Parcelable. Android looks up this static field to rebuild QRCode objects from a
     * Parcel.
     */
    public static final Creator<QRCode> CREATOR = new Creator<QRCode>() {
        @Override
        public QRCode createFromParcel(Parcel source) {
            return new QRCode(source);
        }

        @Override
        public QRCode[] newArray(int size) {
            return new QRCode[size];
        }
    };
}
