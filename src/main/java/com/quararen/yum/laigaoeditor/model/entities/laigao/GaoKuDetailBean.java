/*
 * Read-only model of a library document's detail answer. getData() returns the document, and every
 * field is read through a getter with no setters, so values stay as the server sent them.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * Detail of one library document (GaoKuApi). video is the cover image of the video in
 * videos; task_id / special_id are 0 when the document belongs to no task.
 */
public class GaoKuDetailBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int uid;
        private String user_name;
        private String title;
        private String content;
        private List<String> images;
        /**
         * cover_images is a single String, while images is a list.
         */
        private String cover_images;
        /**
         * Per the class comment, video is the picture and videos the clip, so swapping the two
         * would hand a player a cover image.
         */
        private String video;
        private String videos;
        /**
         * task_id and special_id are ints, so "no task" is tested as == 0, not null; e.g. task_id
         * 0 with special_id 0 is a document outside any task.
         */
        private int task_id;
        private int special_id;
        private String create_time_text;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getCover_images() {
            return cover_images;
        }

        public String getVideo() {
            return video;
        }

        public String getVideos() {
            return videos;
        }

        public int getTask_id() {
            return task_id;
        }

        public int getSpecial_id() {
            return special_id;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }
    }
}
