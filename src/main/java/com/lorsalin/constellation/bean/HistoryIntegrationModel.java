/*
 * Getter-only history entry with a description, integration count and creation time, all strings,
 * so the count must be parsed before any arithmetic.
 */
package com.lorsalin.constellation.bean;

public class HistoryIntegrationModel {
    private String description;
    private String integrationCount;
    private String createdTime;

    public String getDescription() {
        return description;
    }

    public String getIntegrationCount() {
        return integrationCount;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
