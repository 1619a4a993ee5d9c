/*
 * Holds the login answer: data wraps a UserinfoBean with the account's id, username, role flag,
 * chat user name, avatar and nickname, all readable only through getters.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

/**
 * Answer of the reporter login (AccountApi.onLogin): data.userinfo is the account;
 * is_reporter 0 is an editor, easemob the chat user name.
 */
public class UserBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserinfoBean userinfo;

        /**
         * getUserinfo() returns null when data has no userinfo, so check it before reading the
         * account fields.
         */
        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            /**
             * id is an int; a Long key such as UserLoginBean's takes it by widening, e.g. 42
             * becomes 42L.
             */
            private int id;
            private String username;
            /**
             * Only 0 means editor, so any nonzero value is a reporter account; an unfilled field
             * also reads 0 and so falls into the editor case.
             */
            private int is_reporter;
            /**
             * easemob is the name that the chat screens match against
             * ReporterListBean.DataBean.easemob when they look up a contact.
             */
            private String easemob;
            private String avatar;
            private String nickname;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public int getIs_reporter() {
                return is_reporter;
            }

            public String getEasemob() {
                return easemob;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
