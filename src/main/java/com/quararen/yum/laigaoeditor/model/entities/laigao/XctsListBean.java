package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * My field tasks (TaskApi.getXcts). status 0 is not submitted, any other value submitted.
 */
public class XctsListBean {

    /**
     * Status sent for the not-submitted list; the same value as TaskItemBean.unSubmit.
     */
    public static final String unSubmit = "0";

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
        private String name;
        private String admin_nickname;
        private String create_time_text;
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAdmin_nickname() {
            return admin_nickname;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public int getStatus() {
            return status;
        }
    }
}
