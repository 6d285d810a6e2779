package com.lorsalin.constellation.bean;

/**
 * One status tab: value is sent back as the status filter, text is shown.
 */
public class TypeStateModle {
    private int value;
    private String text;

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
