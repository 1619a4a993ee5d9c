/*
 * Holds the web comment list for one state: each DataBean has an id, a title, a state string and a
 * timestamp in seconds.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

import java.util.List;

/**
 * Web comments of one state (WpApi.getWangPingList). createtime is in seconds.
 */
public class WangPingListBean {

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
        /**
         * state is a String, so compare values with equals, not ==.
         */
        private String state;
        /**
         * createtime is seconds, to be multiplied by 1000 for millisecond dates.
         */
        private long createtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getState() {
            return state;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
