/*
 * Holds the answer of the system message list: the code, msg and time envelope plus data, one
 * DataBean per message, read only through getters.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * My system messages (PersonApi.MyMessageList). task_id > 0 links a message to a task;
 * isread 1 is read.
 */
public class MessageListBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Nothing here assigns data, so it stays null until filled; check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int task_id;
        private String content;
        private String sendtime;
        /**
         * isread is an int compared with 1, so an unfilled row keeps its 0 default and counts as
         * unread.
         */
        private int isread;

        public int getId() {
            return id;
        }

        public int getTask_id() {
            return task_id;
        }

        public String getContent() {
            return content;
        }

        public String getSendtime() {
            return sendtime;
        }

        public int getIsread() {
            return isread;
        }
    }
}
