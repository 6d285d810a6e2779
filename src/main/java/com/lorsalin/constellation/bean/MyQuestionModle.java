/*
 * Getter-only record of one question: its type, status text, customer phone, description and
 * creation time, plus comments, modifier, modification time, fileNo and commentFileNo. It
 * implements Serializable so a whole instance can travel as a Bundle or intent extra; every field
 * is a String, so default serialization covers all of them.
 */
package com.lorsalin.constellation.bean;

import java.io.Serializable;

public class MyQuestionModle implements Serializable {
    private String type;
    private String statusText;
    private String customerPhone;
    private String description;
    private String createdTime;
    private String comments;
    private String modifier;
    private String modifiedTime;
    private String fileNo;
    private String commentFileNo;

    public String getType() {
        return type;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getComments() {
        return comments;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getFileNo() {
        return fileNo;
    }

    public String getCommentFileNo() {
        return commentFileNo;
    }
}
