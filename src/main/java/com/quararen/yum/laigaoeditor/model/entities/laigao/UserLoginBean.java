package com.quararen.yum.laigaoeditor.model.entities.laigao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * An account that has logged in on this device (greenDAO table USER_LOGIN_BEAN), offered again
 * in the login screen's account list. id is the server's user id, so logging in again with the
 * same account updates its row instead of adding one.
 */
@Entity
public class UserLoginBean {

    @Id
    private Long id;
    private String username;
    private String password;

    @Keep
    public UserLoginBean(Long id, String username, String password) {
        this.id = id;
        this.username = username;
        this.password = password;
    }

    @Keep
    public UserLoginBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
