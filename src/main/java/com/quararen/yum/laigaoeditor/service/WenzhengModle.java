package com.quararen.yum.laigaoeditor.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A wenzheng (question to a government department) to publish in the background, handed to
 * ServerTaskService in its Intent. cateid is the category, departid the department. imgList
 * holds local image paths and must not be null; video is a local path or empty. The service
 * sets id itself before it starts.
 */
public class WenzhengModle implements Parcelable {

    private int id;
    private String title;
    private String content;
    private int cateid;
    private int departid;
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

    public int getCateid() {
        return cateid;
    }

    public int getDepartid() {
        return departid;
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
        dest.writeInt(cateid);
        dest.writeInt(departid);
        dest.writeStringList(imgList);
        dest.writeString(video);
    }

    protected WenzhengModle(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.cateid = in.readInt();
        this.departid = in.readInt();
        this.imgList = in.createStringArrayList();
        this.video = in.readString();
    }

    public static final Parcelable.Creator<WenzhengModle> CREATOR = new Parcelable.Creator<WenzhengModle>() {
        @Override
        public WenzhengModle createFromParcel(Parcel source) {
            return new WenzhengModle(source);
        }

        @Override
        public WenzhengModle[] newArray(int size) {
            return new WenzhengModle[size];
        }
    };
}
