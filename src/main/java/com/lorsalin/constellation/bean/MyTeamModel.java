/*
 * Getter-only team entry with team scale, name, phone and customer level text, all strings, so
 * teamScale must be parsed before any counting.
 */
package com.lorsalin.constellation.bean;

public class MyTeamModel {
    private String teamScale;
    private String name;
    private String phone;
    private String customerLevelText;

    public String getTeamScale() {
        return teamScale;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomerLevelText() {
        return customerLevelText;
    }
}
