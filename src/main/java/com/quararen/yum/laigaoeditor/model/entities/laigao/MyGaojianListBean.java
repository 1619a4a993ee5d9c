/*
 * Carries a manuscript list answer: envelope fields and data, a list of DataBean rows.
 * LaigaoListBean.DataBean extends this DataBean, so contribution and draft lists reuse these same
 * fields and getters.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * Library / my manuscripts / history / favourites list (GaoKuApi). create_time is in seconds.
 */
public class MyGaojianListBean {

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
         * type is the source code that LaigaoListBean.getTypeText labels; 1, 2 or 3 gets a label,
         * and any other value, including an unfilled 0, gets an empty one.
         */
        private int type;
        private String title;
        private String user_name;
        /**
         * create_time is a long count of seconds, so multiply it by 1000 for millisecond date
         * APIs, e.g. 1600000000 becomes 1600000000000.
         */
        private long create_time;
        private List<String> images;
        private int used_count;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_name() {
            return user_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<String> getImages() {
            return images;
        }

        public int getUsed_count() {
            return used_count;
        }
    }
}
