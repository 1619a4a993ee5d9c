/*
 * Read-only model of a news item's detail answer. code comes with the envelope, data holds the
 * single item, and every field is read through a getter with no setters.
 */
package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Detail of one news item (NewsApi). public_time is in seconds.
 */
public class NewsDetail {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String copyfrom;
        /**
         * Time APIs that count in milliseconds need this value multiplied by 1000, e.g. 90 s
         * becomes 90000 ms; a long keeps that product from overflowing.
         */
        private long public_time;
        private int source_uid;
        private String source_nickname;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public long getPublic_time() {
            return public_time;
        }

        public int getSource_uid() {
            return source_uid;
        }

        public String getSource_nickname() {
            return source_nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
