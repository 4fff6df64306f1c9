/*
 * Carries one article's id, title and image path and can be handed to another screen as a
 * Parcelable. The three fields are written and read back in the order id, title, img.
 */
package com.galtaren.meirang.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company-culture article (corporate/culture/list); its page is corporate/culture/view/{id}.
 */
public class CultureBean implements Parcelable {

    private int id;
    private String title;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. A field added on only one side
        // shifts every value read after it.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.img);
    }

    public CultureBean() {
    }

    protected CultureBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.img = in.readString();
    }

    /**
     * The framework calls this CREATOR to rebuild single articles, or arrays of them, from a
     * Parcel.
     */
    public static final Creator<CultureBean> CREATOR = new Creator<CultureBean>() {
        @Override
        public CultureBean createFromParcel(Parcel source) {
            return new CultureBean(source);
        }

        @Override
        public CultureBean[] newArray(int size) {
            return new CultureBean[size];
        }
    };
}
