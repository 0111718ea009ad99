/*
 * Holds one entry of the feedback list: its id, question type, content, image string and creation
 * time, all exposed through read-only getters.
 */
package com.cq1080.newsapp.bean;

/**
 * 反馈列表项; images is comma-joined (may be "").
 */
public class Feedback {

    private int id;
    private String question_type;
    private String content;
    private String images;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getCreate_time() {
        return create_time;
    }
}
