/*
 * Setter-only holder of a phone, verification code and password; it has no getters, and any field
 * left unset stays null.
 */
package com.lorsalin.constellation.bean;

public class CustomerPasswordModel {
    private String phone;
    private String verificationCode;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
