/*
 * Setter-only request body that bundles a list of CustomerAccountModel accounts with a phone,
 * trade password and verification code. Unset fields stay null, and nothing here reads the fields
 * back.
 */
package com.lorsalin.constellation.bean;

import java.util.List;

public class CustomerAccountSaveModel {
    private List<CustomerAccountModel> accounts;
    private String phone;
    private String tradePassword;
    private String verificationCode;

    public void setAccounts(List<CustomerAccountModel> accounts) {
        this.accounts = accounts;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
