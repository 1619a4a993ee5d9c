package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Column and keyword chosen on the review tab, for the list page of news_type.
 */
public class ColumnAndSearchEvent extends BaseEvent {

    private String column_id;
    private String keyword;
    private String news_type;

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }
}
