/*
 * Holds one public-opinion report detail: data is a DataBean made only of strings, for the title,
 * address, admin, collected link, contact, HTML body, creation text and video.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Detail of one public-opinion report (TaskApi.yqDetail). content is HTML.
 */
public class YqsbDetailBean {

    private int code;
    private String msg;
    private String time;
    /**
     * data stays null when the answer has no data object, and getData() then returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String address;
        private String admin_nickname;
        private String collect_url;
        private String contact_person;
        /**
         * contact_phone is a String, not a number, so leading zeros and a leading + survive.
         */
        private String contact_phone;
        private String content;
        /**
         * create_time_text is display text, unlike the seconds-based create_time of
         * MyGaojianListBean.
         */
        private String create_time_text;
        /**
         * video is a single string, not a list, so a report carries at most one video.
         */
        private String video;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getAdmin_nickname() {
            return admin_nickname;
        }

        public String getCollect_url() {
            return collect_url;
        }

        public String getContact_person() {
            return contact_person;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public String getVideo() {
            return video;
        }
    }
}
