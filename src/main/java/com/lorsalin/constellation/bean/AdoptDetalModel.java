/*
 * Holds one record with seller and buyer names and phones, a creation time, an amount and a
 * fileNo, plus the seller's accounts as nested SellerAccountsBean objects. Only getters exist, so
 * nothing in this class sets the fields, and each stays null until it is set from outside.
 */
package com.lorsalin.constellation.bean;

import java.util.List;

public class AdoptDetalModel {
    private String createdTime;
    private String sellerName;
    private String sellerPhone;
    private String buyerName;
    private String buyerPhone;
    private String amount;
    private String fileNo;
    /**
     * Has no initializer, so this list is null rather than empty when it was never set.
     */
    private List<SellerAccountsBean> sellerAccounts;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getAmount() {
        return amount;
    }

    public String getFileNo() {
        return fileNo;
    }

    public List<SellerAccountsBean> getSellerAccounts() {
        return sellerAccounts;
    }

    /**
     * One seller account with its type text, holder name, number and its own fileNo, which is
     * separate from the outer record's fileNo.
     */
    public static class SellerAccountsBean {
        private String accountTypeText;
        private String accountName;
        private String accountNo;
        private String fileNo;

        public String getAccountTypeText() {
            return accountTypeText;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getFileNo() {
            return fileNo;
        }
    }
}
