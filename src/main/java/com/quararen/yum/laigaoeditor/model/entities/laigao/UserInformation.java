/*
 * Holds the profile answer: data wraps the account's UserinfoBean and a set of int counters for
 * archives, checks, rejections, live sessions, documents, unread messages and undone field tasks.
 * The counters have only getters. UserinfoBean alone has setters, for avatar and nickname, so
 * those two can be changed on an object already in memory.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * The reporter's profile and counters (AccountApi, GET api/reporter/info).
 */
public class UserInformation {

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

        /**
         * userinfo is null when the answer lacks it; check it before reading the avatar or
         * nickname.
         */
        private UserinfoBean userinfo;
        private int archivesTotal;
        private int checksTotal;
        private int rejectionTotal;
        private int liveTotal;
        private int documentTotal;
        /**
         * msgUnread and xcTaskUndone are plain counts; an unfilled counter reads 0, the same as
         * none.
         */
        private int msgUnread;
        private int xcTaskUndone;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public int getArchivesTotal() {
            return archivesTotal;
        }

        public int getChecksTotal() {
            return checksTotal;
        }

        public int getRejectionTotal() {
            return rejectionTotal;
        }

        public int getLiveTotal() {
            return liveTotal;
        }

        public int getDocumentTotal() {
            return documentTotal;
        }

        public int getMsgUnread() {
            return msgUnread;
        }

        public int getXcTaskUndone() {
            return xcTaskUndone;
        }

        public static class UserinfoBean {

            private int appid;
            private String avatar;
            private String nickname;

            public int getAppid() {
                return appid;
            }

            public String getAvatar() {
                return avatar;
            }

            /**
             * Changes only this object; the server copy is not changed by this setter.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
