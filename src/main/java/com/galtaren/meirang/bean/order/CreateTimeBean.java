/*
 * Wraps a single millisecond timestamp so it can sit inside the Parcelable order and message
 * beans.
 */
package com.galtaren.meirang.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order's creation time as the server sends it: {"time": millis}.
 */
public class CreateTimeBean implements Parcelable {
    /**
     * Milliseconds as a long; stays 0 if never set.
     */
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public CreateTimeBean() {
    }

    protected CreateTimeBean(Parcel in) {
        // Reads the one long that writeToParcel writes; both sides must stay single-field and in
        // step.
        this.time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.time);
    }

    public static final Creator<CreateTimeBean> CREATOR = new Creator<CreateTimeBean>() {
        @Override
        public CreateTimeBean createFromParcel(Parcel source) {
            return new CreateTimeBean(source);
        }

        @Override
        public CreateTimeBean[] newArray(int size) {
            return new CreateTimeBean[size];
        }
    };
}
