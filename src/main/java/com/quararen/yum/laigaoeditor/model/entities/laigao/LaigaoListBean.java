package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * List of incoming contributions (GaoKuApi.laigaoList) or media-account drafts
 * (YmhApi.ymhList). type is the source: 1 media account, 2 manuscript, 3 live.
 */
public class LaigaoListBean {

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

    /**
     * Label of a source type, "" for a type without one.
     */
    public static String getTypeText(int type) {
        switch (type) {
            case 1:
                return "云媒号";
            case 2:
                return "稿件";
            case 3:
                return "直播";
            default:
                return "";
        }
    }

    /**
     * An item has the same fields as a library item (create_time in seconds).
     */
    public static class DataBean extends MyGaojianListBean.DataBean {
    }
}
