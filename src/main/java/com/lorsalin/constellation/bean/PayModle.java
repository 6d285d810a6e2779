/*
 * Getter-only pair of two strings, name and text, each null until set.
 */
package com.lorsalin.constellation.bean;

public class PayModle {
    private String name;
    private String text;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
