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
     * create_time is in seconds.
     */
    public static class DataBean {

        private int id;
        private int type;
        private String title;
        private String user_name;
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
