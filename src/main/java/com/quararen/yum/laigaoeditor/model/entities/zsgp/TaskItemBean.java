/*
 * Holds the my-task list answer and the two status strings sent when asking for it. Each DataBean
 * row has an id, title, creation text, attachment list and read flag.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

import java.util.List;

/**
 * My tasks (TaskApi.getMyTasks). isread 0 is unread; files are attachment URLs.
 */
public class TaskItemBean {

    /**
     * Values of the status field sent with the list request.
     */
    public static final String unSubmit = "0";
    /**
     * The status values are strings, so they go into the request as they are; unSubmit equals
     * XctsListBean.unSubmit, so both task lists send the same value.
     */
    public static final String isSubmit = "1";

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
        private String title;
        private String create_time_text;
        /**
         * files is a list here, while XctsTaskDetailBean.files is one comma-separated string.
         */
        private List<String> files;
        /**
         * An unfilled row keeps isread at 0 and therefore shows as unread.
         */
        private int isread;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public List<String> getFiles() {
            return files;
        }

        public int getIsread() {
            return isread;
        }
    }
}
