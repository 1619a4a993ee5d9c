package com.quararen.yum.laigaoeditor.model.entities;

/**
 * The logged-in account as AccountHelper keeps it (SharedPreferencesHelper stores it by
 * its fields). uid > 0 with a non-empty cookie means logged in; is_reporter 1 is a reporter.
 */
public class User {

    private int uid;
    private int is_reporter;
    private String name;
    private String easemob;
    private String avatar;
    private String nickname;
    private String cookie;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIs_reporter() {
        return is_reporter;
    }

    public void setIs_reporter(int is_reporter) {
        this.is_reporter = is_reporter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEasemob() {
        return easemob;
    }

    public void setEasemob(String easemob) {
        this.easemob = easemob;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
