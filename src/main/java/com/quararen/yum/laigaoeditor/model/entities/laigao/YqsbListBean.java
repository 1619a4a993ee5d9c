/*
 * Holds the public-opinion report list: the envelope plus data, with one DataBean per report
 * giving its id, title, admin nickname and creation text.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * My public-opinion reports (TaskApi.getQqList).
 */
public class YqsbListBean {

    private int code;
    private String msg;
    private String time;
    /**
     * data stays null until filled, so check it before iterating.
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
        private String title;
        private String admin_nickname;
        /**
         * create_time_text is already formatted text; no numeric time is carried for sorting or
         * arithmetic.
         */
        private String create_time_text;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdmin_nickname() {
            return admin_nickname;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }
    }
}
