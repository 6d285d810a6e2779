/*
 * Holds an int value, a name and a text; name has a setter but no getter, so this class never
 * reads it back.
 */
package com.lorsalin.constellation.bean;

public class CustomerServiceModle {
    private int value;
    private String name;
    private String text;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
