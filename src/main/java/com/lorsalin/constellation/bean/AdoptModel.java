/*
 * Data holder for one product record, with getter and setter pairs. The Chinese field comments
 * name each value: product number, name, status text, paid amount, expected daily output, expiry
 * time, daily rate, produced amount, creation time and remaining pay time. Most values are kept as
 * strings, so callers must format or parse them. Only dayofProfit is an int and needPay a boolean;
 * when unset, these default to 0 and false.
 */
package com.lorsalin.constellation.bean;

/**
 * Fields have no access modifier, so code in the same package can read or write them without the
 * accessors.
 */
public class AdoptModel {
    String number;                              //产品编号
    String productName;                         //产品名称
    String statusText;                         //产品状态
    String amount;                         //支付金额
    int dayofProfit;                    //预计每日产出金额
    String contractExpiredTime;                    //到期时间
    String profitRatio;                    //日收益汇率
    String dayofProfitAmount;              //产生金额
    String createdTime;                    //创建时间
    /**
     * Has no field comment; it is a plain flag with no logic attached in this class.
     */
    boolean needPay;
    String remainPayTime;                 //剩余时间

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDayofProfit() {
        return dayofProfit;
    }

    public void setDayofProfit(int dayofProfit) {
        this.dayofProfit = dayofProfit;
    }

    public String getContractExpiredTime() {
        return contractExpiredTime;
    }

    public void setContractExpiredTime(String contractExpiredTime) {
        this.contractExpiredTime = contractExpiredTime;
    }

    public String getProfitRatio() {
        return profitRatio;
    }

    public void setProfitRatio(String profitRatio) {
        this.profitRatio = profitRatio;
    }

    public String getDayofProfitAmount() {
        return dayofProfitAmount;
    }

    public void setDayofProfitAmount(String dayofProfitAmount) {
        this.dayofProfitAmount = dayofProfitAmount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public String getRemainPayTime() {
        return remainPayTime;
    }

    public void setRemainPayTime(String remainPayTime) {
        this.remainPayTime = remainPayTime;
    }
}
