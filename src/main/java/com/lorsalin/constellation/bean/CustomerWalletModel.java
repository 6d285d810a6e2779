/*
 * Customer profile (id, name, phone, display name, level text, emergency phone) with a nested
 * account summary in the account field. The account holds money totals as strings plus a list of
 * prizes typed as ProductListViewModel.Prizes. No values are computed or checked here; each getter
 * returns its field and each setter replaces it. customerId is a primitive int and defaults to 0
 * when unset.
 */
package com.lorsalin.constellation.bean;

import java.util.List;

public class CustomerWalletModel {
    int customerId;                //用户id
    String name;                   //用户名字
    String phone;                  //用户手机号码
    String displayNam;                     //用户显示名字
    String customerLevelText;           //user level
    String emergencyPhone;                //应急电话

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getDisplayNam() {
        return displayNam;
    }

    public void setDisplayNam(String displayNam) {
        this.displayNam = displayNam;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomerLevelText() {
        return customerLevelText;
    }

    public void setCustomerLevelText(String customerLevelText) {
        this.customerLevelText = customerLevelText;
    }

    /**
     * Declared between the accessor methods but is an ordinary field. It stays null until
     * something sets it, so callers should check it before reading the totals.
     */
    CustomerWalletDetalModel account;

    /**
     * A non-static inner class, so code outside this class needs an existing CustomerWalletModel
     * to create it with outer.new.
     */
    public class CustomerWalletDetalModel {
        /**
         * Totals are kept as strings, so arithmetic on them needs parsing first. The comments name
         * the total amount, contract amount, direct-referral amount and points waiting to be
         * invested.
         */
        String totalAmount;             //总共金额
        String totalContractAmount;         //合同金额
        String totalPopularizeAmount;           //直推金额
        String integrationCount;               //等待投资积分
        /**
         * The setter stores the caller's list reference, and the getter returns that same
         * reference.
         */
        List<ProductListViewModel.Prizes> prizes;


        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalContractAmount() {
            return totalContractAmount;
        }

        public void setTotalContractAmount(String totalContractAmount) {
            this.totalContractAmount = totalContractAmount;
        }

        public String getTotalPopularizeAmount() {
            return totalPopularizeAmount;
        }

        public void setTotalPopularizeAmount(String totalPopularizeAmount) {
            this.totalPopularizeAmount = totalPopularizeAmount;
        }

        public String getIntegrationCount() {
            return integrationCount;
        }

        public void setIntegrationCount(String integrationCount) {
            this.integrationCount = integrationCount;
        }

        public List<ProductListViewModel.Prizes> getPrizes() {
            return prizes;
        }

        public void setPrizes(List<ProductListViewModel.Prizes> prizes) {
            this.prizes = prizes;
        }
    }

    public CustomerWalletDetalModel getAccount() {
        return account;
    }

    public void setAccount(CustomerWalletDetalModel account) {
        this.account = account;
    }
}
