package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * Column tree of the portal (GaoKuApi.getColumnTree): data is the flat list of columns.
 */
public class ColumnBean {

    private int code;
    private String msg;
    private String time;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
