/*
 * Setter-only login request with a checkSign, phone, verification code and password; nothing here
 * reads them back, and fields left unset stay null.
 */
package com.lorsalin.constellation.bean;

public class UserLogin {
    private String checkSign;
    private String phone;
    private String verificationCode;
    private String password;

    public void setCheckSign(String checkSign) {
        this.checkSign = checkSign;
    }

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
