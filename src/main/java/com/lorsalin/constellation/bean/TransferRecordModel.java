/*
 * Record of one customer product or transfer: id, rate, principal, daily reward, product name,
 * remaining hold time, expiry time, remaining pay time, order number, accumulated amount, paid
 * flag and creation time. Unlike the other models, its fields are private, so all access goes
 * through the accessors.
 */
package com.lorsalin.constellation.bean;

public class TransferRecordModel {

    private int customerProductId; //id
    private String profitRatio;       //收益率
    private String amount;            //本金
    private int dayofProfit;          // 每日奖励
    private String productName;
    private String remainCheckTime;     //剩余持有
    private String contractExpiredTime;  //到期时间
    private String remainPayTime;        //剩余付款时间
    private String orderNo;           //订单号
    /**
     * Stored as a double, not a string, so it reads as 0.0 when never set.
     */
    private double dayofProfitAmount;   //累计金额
    /**
     * The field is named isPaid, but its accessors are isPaid and setPaid, so bean-style tools see
     * a property named paid.
     */
    private boolean isPaid;           //是否支付
    private String createdTime;

    /**
     * Primitive int, so it reads 0 when no id has been set.
     */
    public int getCustomerProductId() {
        return customerProductId;
    }

    public void setCustomerProductId(int customerProductId) {
        this.customerProductId = customerProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public String getRemainCheckTime() {
        return remainCheckTime;
    }

    public void setRemainCheckTime(String remainCheckTime) {
        this.remainCheckTime = remainCheckTime;
    }

    public String getContractExpiredTime() {
        return contractExpiredTime;
    }

    public void setContractExpiredTime(String contractExpiredTime) {
        this.contractExpiredTime = contractExpiredTime;
    }

    public String getRemainPayTime() {
        return remainPayTime;
    }

    public void setRemainPayTime(String remainPayTime) {
        this.remainPayTime = remainPayTime;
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

    public String getProfitRatio() {
        return profitRatio;
    }

    public void setProfitRatio(String profitRatio) {
        this.profitRatio = profitRatio;
    }

    public double getDayofProfitAmount() {
        return dayofProfitAmount;
    }

    public void setDayofProfitAmount(double dayofProfitAmount) {
        this.dayofProfitAmount = dayofProfitAmount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
