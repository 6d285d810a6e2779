/*
 * Holds one product: id, image URL, name, amount bounds, a start and end time, a countdown in
 * minutes, coin amounts, daily profit and profit ratio, plus a list of prizes that each name a
 * coin. Only status and statusText have setters, so they are the only fields a caller can change
 * on an existing object.
 */
package com.lorsalin.constellation.bean;

import java.util.List;

/**
 * One product of the home pager. startTime and endTime are "H:mm"; status is Order, Sale, Produce or contains SaleOut.
 */
public class ProductListViewModel {
    private int productId;
    private String imgUrl;
    private String productName;
    private int minAmount;
    private int maxAmount;
    private String startTime;
    private String endTime;
    private int orderCountDownMinute;
    private int orderCoinAmount;
    private int coinAmount;
    private int dayofProfit;
    /**
     * Kept as text, unlike the int amounts, so it must be parsed before any arithmetic.
     */
    private String profitRatio;
    private List<Prizes> prizes;
    private String status;
    private String statusText;

    public int getProductId() {
        return productId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getOrderCountDownMinute() {
        return orderCountDownMinute;
    }

    public int getOrderCoinAmount() {
        return orderCoinAmount;
    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public int getDayofProfit() {
        return dayofProfit;
    }

    public String getProfitRatio() {
        return profitRatio;
    }

    public List<Prizes> getPrizes() {
        return prizes;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setting status alone leaves statusText describing the old state, so the two should be
     * changed together.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * One prize: a prize string and a Coin whose only field is its name. coin is null if absent,
     * so reading getCoin().getName() needs a null check first.
     */
    public static class Prizes {
        private String prize;
        private Coin coin;

        public String getPrize() {
            return prize;
        }

        public Coin getCoin() {
            return coin;
        }

        public static class Coin {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
