package com.quararen.yum.laigaoeditor.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A scoop or question to publish in the background, handed to ServerTaskService in its Intent.
 * imgList holds local image paths and must not be null; video is a local path or empty. The
 * service sets id itself before it starts.
 */
public class BaoliaoModle implements Parcelable {

    private int id;
    private String title;
    private String content;
    private int catid;
    private List<String> imgList;
    private String video;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCatid() {
        return catid;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in field order; the Parcel constructor reads in the same order.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(catid);
        dest.writeStringList(imgList);
        dest.writeString(video);
    }

    protected BaoliaoModle(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.catid = in.readInt();
        this.imgList = in.createStringArrayList();
        this.video = in.readString();
    }

    public static final Parcelable.Creator<BaoliaoModle> CREATOR = new Parcelable.Creator<BaoliaoModle>() {
        @Override
        public BaoliaoModle createFromParcel(Parcel source) {
            return new BaoliaoModle(source);
        }

        @Override
        public BaoliaoModle[] newArray(int size) {
            return new BaoliaoModle[size];
        }
    };
}
