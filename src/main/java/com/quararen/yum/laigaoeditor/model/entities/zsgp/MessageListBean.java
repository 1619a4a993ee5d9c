/*
 * Holds the task message list: each DataBean has an id, a read flag, a send time and a nested
 * MsgBean that carries the title.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

import java.util.List;

/**
 * Task messages (TaskApi.getMessageList). is_read "1" is read; sendtime is in seconds.
 */
public class MessageListBean {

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

    public static class DataBean {

        private int id;
        /**
         * is_read is a String here, unlike the int isread of the laigao MessageListBean, so
         * compare it with "1" using equals, not ==.
         */
        private String is_read;
        /**
         * sendtime is a count of seconds, so multiply it by 1000 for millisecond date APIs.
         */
        private long sendtime;
        /**
         * msg is a nested object, so getMsg().getTitle() needs msg checked for null first.
         */
        private MsgBean msg;

        public int getId() {
            return id;
        }

        public String getIs_read() {
            return is_read;
        }

        public long getSendtime() {
            return sendtime;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public static class MsgBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
