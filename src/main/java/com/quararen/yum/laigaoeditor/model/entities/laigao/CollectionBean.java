package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * Article the gatherer extracted from a web page (CollectionApi.collect).
 * laiyuan is the source name, message the HTML body, thumb the image URLs.
 */
public class CollectionBean {

    private String subject;
    private String author;
    private String laiyuan;
    private String message;
    private List<String> thumb;

    public String getSubject() {
        return subject;
    }

    public String getAuthor() {
        return author;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getThumb() {
        return thumb;
    }
}
