package com.quararen.yum.laigaoeditor.model.entities;

import java.util.List;

/**
 * Comment list of a news item (NewsApi): data is the list of comments.
 */
public class CommentModel {

    private int code;
    private String msg;
    private String time;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment; content is its text.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
