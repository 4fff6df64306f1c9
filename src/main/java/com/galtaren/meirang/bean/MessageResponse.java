/*
 * Paged response whose records are Message items. It keeps them in its own field behind DataList's
 * accessors and is Parcelable, so it can be passed between Android components.
 */
package com.galtaren.meirang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtaren.meirang.bean.store.Message;

import java.util.List;

public class MessageResponse extends DataList<Message> implements Parcelable {
    private List<Message> records;

    @Override
    public List<Message> getRecords() {
        return records;
    }

    @Override
    public void setRecords(List<Message> rds) {
        this.records = rds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only records. The Parcel constructor reads it back with Message.CREATOR, and
        // anything added to one side must be added to the other.
        dest.writeTypedList(this.records);
    }

    public MessageResponse() {
    }

    protected MessageResponse(Parcel in) {
        this.records = in.createTypedArrayList(Message.CREATOR);
    }

    public static final Creator<MessageResponse> CREATOR = new Creator<MessageResponse>() {
        @Override
        public MessageResponse createFromParcel(Parcel source) {
            return new MessageResponse(source);
        }

        @Override
        public MessageResponse[] newArray(int size) {
            return new MessageResponse[size];
        }
    };
}
