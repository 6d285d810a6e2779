/*
 * Getter-only booking entry with product name, creation time, status text, description and
 * integration count, all strings, so the count must be parsed before any arithmetic.
 */
package com.lorsalin.constellation.bean;

public class BookingOrderModel {
    private String productName;
    private String createdTime;
    private String statusText;
    private String description;
    private String integrationCount;

    public String getProductName() {
        return productName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getDescription() {
        return description;
    }

    public String getIntegrationCount() {
        return integrationCount;
    }
}
