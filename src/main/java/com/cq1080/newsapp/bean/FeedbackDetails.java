/*
 * Holds one feedback entry in full. Besides the fields of a list entry it carries contact and
 * reply strings. Every field is read-only.
 */
package com.cq1080.newsapp.bean;

/**
 * 反馈详情; images is comma-joined (may be "").
 */
public class FeedbackDetails {

    private int id;
    private String question_type;
    private String content;
    private String contact;
    private String images;
    private String create_time;
    private String reply;

    public int getId() {
        return id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public String getImages() {
        return images;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getReply() {
        return reply;
    }
}
