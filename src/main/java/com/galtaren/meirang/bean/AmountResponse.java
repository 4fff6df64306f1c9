/*
 * Paged response whose records are Amount items. It overrides DataList's record accessors with its
 * own field and is Parcelable, so the list can be passed in a Bundle or Intent.
 */
package com.galtaren.meirang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AmountResponse extends DataList<Amount> implements Parcelable {
    private List<Amount> records;

    @Override
    public List<Amount> getRecords() {
        return records;
    }

    @Override
    public void setRecords(List<Amount> rds) {
        this.records = rds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the records list is written. The Parcel constructor reads just that list, so the
        // two must stay in step.
        dest.writeTypedList(this.records);
    }

    public AmountResponse() {
    }

    protected AmountResponse(Parcel in) {
        this.records = in.createTypedArrayList(Amount.CREATOR);
    }

    public static final Creator<AmountResponse> CREATOR = new Creator<AmountResponse>() {
        @Override
        public AmountResponse createFromParcel(Parcel source) {
            return new AmountResponse(source);
        }

        @Override
        public AmountResponse[] newArray(int size) {
            return new AmountResponse[size];
        }
    };
}
