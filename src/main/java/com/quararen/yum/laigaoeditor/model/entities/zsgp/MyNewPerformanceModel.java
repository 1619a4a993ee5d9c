/*
 * Holds the performance ranking: data is a list of DataBean, each one a reporter's nickname and
 * int score.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

import java.util.List;

/**
 * Performance ranking (AccountApi.getNewMyPerformances): one row per reporter.
 */
public class MyNewPerformanceModel {

    private int code;
    private String msg;
    private String time;
    /**
     * No rank field is carried, so any rank shown must come from the row's position or its score.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private int score;

        public String getNickname() {
            return nickname;
        }

        public int getScore() {
            return score;
        }
    }
}
