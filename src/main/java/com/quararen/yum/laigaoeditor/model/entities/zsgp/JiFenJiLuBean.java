/*
 * Holds the score record answer, nested like ReviewListBean: data is a DataBean whose list holds
 * one ListBean per record, so reads go through getData().getList() with null checks.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

import java.util.List;

/**
 * My score records (AccountApi.getJifen): the rows are in data.list.
 */
public class JiFenJiLuBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * dateline is in seconds.
         */
        public static class ListBean {

            private String task_title;
            /**
             * No total is carried, so any sum comes from the rows, e.g. scores of 5 and 10 give
             * 15.
             */
            private int score;
            /**
             * dateline is a long count of seconds; multiply it by 1000 for millisecond dates, e.g.
             * 1600000000 becomes 1600000000000.
             */
            private long dateline;

            public String getTask_title() {
                return task_title;
            }

            public int getScore() {
                return score;
            }

            public long getDateline() {
                return dateline;
            }
        }
    }
}
