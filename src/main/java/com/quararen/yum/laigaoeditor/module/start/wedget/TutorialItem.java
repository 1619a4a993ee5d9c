/*
 * Carries one walkthrough page (title, subtitle and two ints) through an Intent as a Parcelable;
 * the tutorial activity uses the ints as a color resource id and a drawable resource id.
 */
package com.quararen.yum.laigaoeditor.module.start.wedget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 引导页的一页：标题、副标题、背景色和图片
 */
public class TutorialItem implements Parcelable {
    private String title;
    private String subTitle;
    private int backgroundColor;
    private int drawable;

    public TutorialItem(String title, String subTitle, int backgroundColor, int drawable) {
        this.title = title;
        this.subTitle = subTitle;
        this.backgroundColor = backgroundColor;
        this.drawable = drawable;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, two strings and then two
     * ints; changing one order without the other shifts every later value.
     */
    protected TutorialItem(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        backgroundColor = in.readInt();
        drawable = in.readInt();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getDrawable() {
        return drawable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(backgroundColor);
        dest.writeInt(drawable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild items, for example when
     * getParcelableArrayListExtra unpacks the list.
     */
    public static final Creator<TutorialItem> CREATOR = new Creator<TutorialItem>() {
        @Override
        public TutorialItem createFromParcel(Parcel in) {
            return new TutorialItem(in);
        }

        @Override
        public TutorialItem[] newArray(int size) {
            return new TutorialItem[size];
        }
    };
}
