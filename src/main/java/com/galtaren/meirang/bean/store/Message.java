/*
 * Holds one system message and is Parcelable, so a message can be passed to another screen; its
 * timestamp reuses CreateTimeBean from the order package.
 */
package com.galtaren.meirang.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtaren.meirang.bean.order.CreateTimeBean;

/**
 * 系统消息：content 为内容，createTime 为发送时间 {"time": 毫秒}
 */
public class Message implements Parcelable {
    private int id;
    private String content;
    private CreateTimeBean createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CreateTimeBean getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTimeBean createTime) {
        this.createTime = createTime;
    }

    public Message() {
    }

    /**
     * Reads the id, the content and then the nested time, the same order in which writeToParcel
     * writes them.
     */
    protected Message(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        // CreateTimeBean's class loader lets the Parcel find its CREATOR; a null time written by
        // writeParcelable reads back as null.
        this.createTime = in.readParcelable(CreateTimeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        // The Parcelable is written last, and flags are passed unchanged to the nested write.
        dest.writeParcelable(this.createTime, flags);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
