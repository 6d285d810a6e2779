/*
 * Setter-only registration request with a phone, verification code, expandPhone, password and
 * trade password. Each value is set through its own setter, nothing here reads them back, and
 * unset fields stay null.
 */
package com.lorsalin.constellation.bean;

public class UserRegister {
    private String phone;
    private String verificationCode;
    private String expandPhone;
    private String password;
    private String tradePassword;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setExpandPhone(String expandPhone) {
        this.expandPhone = expandPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}
