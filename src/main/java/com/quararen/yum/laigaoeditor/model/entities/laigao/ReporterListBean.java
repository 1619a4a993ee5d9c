package com.quararen.yum.laigaoeditor.model.entities.laigao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * The reporters' contact list (AccountApi.getReporterList). LoginActivity stores the whole
 * answer as one row of greenDAO table REPORTER_LIST_BEAN; data, the contacts, is kept there as
 * JSON text. The chat screens look a contact up by its easemob user name.
 */
@Entity
public class ReporterListBean {

    @Id(autoincrement = true)
    private Long id;
    private int code;
    private String msg;
    private String time;
    @Convert(converter = DataConverter.class, columnType = String.class)
    private List<DataBean> data;

    @Keep
    public ReporterListBean(Long id, int code, String msg, String time, List<DataBean> data) {
        this.id = id;
        this.code = code;
        this.msg = msg;
        this.time = time;
        this.data = data;
    }

    @Keep
    public ReporterListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One contact: easemob is the chat user name.
     */
    public static class DataBean {

        private String easemob;
        private String nickname;
        private String avatar;

        public String getEasemob() {
            return easemob;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Stores the contact list as its JSON text.
     */
    public static class DataConverter implements PropertyConverter<List<DataBean>, String> {

        @Override
        public List<DataBean> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<DataBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<DataBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
