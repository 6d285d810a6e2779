/*
 * Getter-only message with a title, content and creation time, all strings and each null until
 * set.
 */
package com.lorsalin.constellation.bean;

public class MsgModel {
    private String title;
    private String content;
    private String createdTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
