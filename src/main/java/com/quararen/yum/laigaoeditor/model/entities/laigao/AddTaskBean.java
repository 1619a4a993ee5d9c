/*
 * Mutable holder that the form fills through setters and the submit step reads back through
 * getters. Every field is a String, ids included, so a missing value is null or empty rather than
 * 0.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Form values of a manuscript submitted for a task (AddTaskActivity -> AddTasklPresenter).
 * task_id empty or "0" means a manuscript without a task.
 */
public class AddTaskBean {

    private String appid;
    /**
     * Being a String, "no task" must be tested as text: cover both the empty string and "0".
     * Testing only one of them lets the other case through as if it named a task.
     */
    private String task_id;
    private String topic_id;
    private String title;
    private String content;
    private String images;
    private String videos;
    private String id;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
