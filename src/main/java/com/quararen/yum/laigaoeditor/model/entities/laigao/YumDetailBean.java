/*
 * Holds one media-account draft detail: data is a DataBean with the id, title, content, a list of
 * image strings and one video string.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * Detail of one media-account draft (VYmh api show).
 */
public class YumDetailBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String content;
        /**
         * images can hold several entries while video is one string; either stays null when the
         * answer lacks it.
         */
        private List<String> images;
        private String video;

        public int getId() {
            return id;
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

        public String getVideo() {
            return video;
        }
    }
}
