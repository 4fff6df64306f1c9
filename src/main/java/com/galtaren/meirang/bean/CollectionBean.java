/*
 * Paged response whose records are ProductBean items. It overrides DataList's record accessors
 * with its own field and implements Parcelable, so the list can be put into Intents and Bundles.
 */
package com.galtaren.meirang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtaren.meirang.bean.order.ProductBean;

import java.util.List;

public class CollectionBean extends DataList<ProductBean> implements Parcelable {

    private List<ProductBean> records;

    @Override
    public List<ProductBean> getRecords() {
        return records;
    }

    @Override
    public void setRecords(List<ProductBean> records) {
        this.records = records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the records list goes into the Parcel. The constructor below rebuilds it with
        // ProductBean.CREATOR, so both ends must change together.
        dest.writeTypedList(this.records);
    }

    public CollectionBean() {
    }

    protected CollectionBean(Parcel in) {
        this.records = in.createTypedArrayList(ProductBean.CREATOR);
    }

    public static final Creator<CollectionBean> CREATOR = new Creator<CollectionBean>() {
        @Override
        public CollectionBean createFromParcel(Parcel source) {
            return new CollectionBean(source);
        }

        @Override
        public CollectionBean[] newArray(int size) {
            return new CollectionBean[size];
        }
    };
}
