/*
 * Holds the review list answer, nested two levels: data is a DataBean whose list holds one
 * ListBean per manuscript. A reader goes through getData().getList() and must null-check both
 * steps. ListBean also has the static getStatusText, which turns a check_status code into its
 * stage label.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * Manuscripts under review (GaoKuApi.getNewsList): the rows are in data.list.
 */
public class ReviewListBean {

    private int code;
    private String msg;
    private String time;
    /**
     * data is an object here, not a list as in most list answers; getData() returns null when the
     * answer has none.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * list stays null when the answer has no list key, even if data itself is present.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One manuscript. check_status is the stage code of ReviewDetailBean (1..4 review
         * stages, 99 published, -99 draft); show_type 3 is a video manuscript.
         */
        public static class ListBean {

            private int id;
            private String title;
            private List<String> images;
            /**
             * show_type is an int compared with 3 to tell a video manuscript from the others.
             */
            private int show_type;
            /**
             * is_top and is_head are int marks rather than booleans, so an unfilled row reads 0
             * for both.
             */
            private int is_top;
            private int is_head;
            /**
             * An unfilled check_status keeps 0, which no case of getStatusText matches, so that
             * row gets an empty label.
             */
            private int check_status;
            private int admin_id;
            private String admin_nickname;
            /**
             * public_time_text is already a display string, not a timestamp, so it is shown as
             * given and not parsed.
             */
            private String public_time_text;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getImages() {
                return images;
            }

            public int getShow_type() {
                return show_type;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getIs_head() {
                return is_head;
            }

            public int getCheck_status() {
                return check_status;
            }

            public int getAdmin_id() {
                return admin_id;
            }

            public String getAdmin_nickname() {
                return admin_nickname;
            }

            public String getPublic_time_text() {
                return public_time_text;
            }

            /**
             * Text of a stage code, "" for an unknown code.
             */
            public static String getStatusText(int check_status) {
                // Maps each known code to its fixed label. For example, 3 returns the third-review
                // label, 99 the published label and -99 the draft label, while 0 or 5 reach
                // default.
                switch (check_status) {
                    case 1:
                        return "初审";
                    case 2:
                        return "二审";
                    case 3:
                        return "三审";
                    case 4:
                        return "终审";
                    case 99:
                        return "已发布";
                    case -99:
                        return "草稿";
                    default:
                        // Unknown codes return an empty string, never null, so callers can display
                        // the result without a null check.
                        return "";
                }
            }
        }
    }
}
