/*
 * Holds an int id and nine string fields, and implements Parcelable so an instance can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel is read back by position rather than by name. CREATOR is the
 * static factory the platform uses to rebuild instances from a Parcel.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

import android.os.Parcel;
import android.os.Parcelable;

public  class AddTaskServiceModel implements Parcelable{

    private int id;
    /**
     * These fields are package-private, so classes in the same package can set them without going
     * through the setters.
     */
    String image;
    String StrTitle;
    String author;
    String channel_id;
    String collect_url;
    String task_id;
    String special_id;
    String content;
    String word_count;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getCollect_url() {
        return collect_url;
    }

    public void setCollect_url(String collect_url) {
        this.collect_url = collect_url;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getStrTitle() {
        return StrTitle;
    }

    public void setStrTitle(String strTitle) {
        StrTitle = strTitle;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getWord_count() {
        return word_count;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }


    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, collect_url, channel_id, task_id, StrTitle, special_id, image,
        // content, author, word_count. Add any new field at the same position here and in the
        // Parcel constructor, or every later field is read into the wrong variable.
        dest.writeInt(id);
        dest.writeString(collect_url);
        dest.writeString(channel_id);
        dest.writeString(task_id);
        dest.writeString(StrTitle);
        dest.writeString(special_id);
        dest.writeString(image);
        dest.writeString(content);
        dest.writeString(author);
        dest.writeString(word_count);

    }
    /**
     * Leaves id at 0 and all the strings null.
     */
    public AddTaskServiceModel() {
    }

    /**
     * Reads the values in the exact order writeToParcel wrote them, and a null string written
     * there comes back as null.
     */
    public AddTaskServiceModel(Parcel in) {
        this.id = in.readInt();
        this.collect_url = in.readString();
        this.channel_id = in.readString();
        this.task_id = in.readString();
        this.StrTitle = in.readString();
        this.special_id=in.readString();
        this.image = in.readString();
        this.content = in.readString();
        this.author = in.readString();
        this.word_count = in.readString();
    }
    public static final Parcelable.Creator<AddTaskServiceModel> CREATOR = new Parcelable.Creator<AddTaskServiceModel>() {

        @Override
        public AddTaskServiceModel createFromParcel(Parcel source) {
            return new AddTaskServiceModel(source);
        }

        @Override
        public AddTaskServiceModel[] newArray(int size) {
            // Returns an array of the requested size in which every element is null.
            return new AddTaskServiceModel[size];
        }

    };
}
