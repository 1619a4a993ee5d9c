package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * One incoming contribution as the editor host returns it (LgApi.documentUse), not
 * wrapped in an envelope. thumb is the cover image.
 */
public class GaoKuLaiGaoDetailBean {

    private int id;
    private String title;
    private String thumb;
    private String content;
    private String video;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }
}
