/*
 * Getter-only history entry with a description, profit amount and creation time, all strings, so
 * the amount must be parsed before any arithmetic.
 */
package com.lorsalin.constellation.bean;

public class HistoryProfitModel {
    private String description;
    private String profitAmount;
    private String createdTime;

    public String getDescription() {
        return description;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
