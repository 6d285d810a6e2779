package com.lorsalin.constellation.bean;

/**
 * Login result: the token sent as Authorization and the customer id, stored as an int.
 */
public class UserInfo {
    private String token;
    private int customerId;

    public String getToken() {
        return token;
    }

    public int getCustomerId() {
        return customerId;
    }
}
