package com.quararen.yum.laigaoeditor.model.entities;

import java.util.List;

/**
 * My browse history (MeApi.getHistorys). The list fragments only use DataBean
 * as the element type of their (unused) cache TypeToken.
 */
public class HistoryBean {

    private int code;
    private String msg;
    private String time;
    private List<DataBean> data;

    /**
     * One history entry. No field of it is read by the code.
     */
    public static class DataBean {
    }
}
