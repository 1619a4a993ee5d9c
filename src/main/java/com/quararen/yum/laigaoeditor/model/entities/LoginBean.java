/*
 * Read-only model of the login answer: there are no setters, and callers reach the logged-in user
 * through getData().getUserinfo().
 */
package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Login answer of the WeChat login (AccountApi): data.userinfo is the logged-in user.
 */
public class LoginBean {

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

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        /**
         * Only id and username of the user are declared; any other keys in the answer are not
         * mapped.
         */
        public static class UserinfoBean {

            private int id;
            private String username;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
