/*
 * Getter-only record made of three nested parts: an OrderBean with creation time, seller and buyer
 * names and phones and the amount, plus a VoucherBean and a PayAccountBean that each hold only a
 * fileNo. Each part is null until set, so a reader must check it before calling its getters.
 */
package com.lorsalin.constellation.bean;

public class TransferRecordDetailModle {
    private OrderBean order;
    private VoucherBean voucher;
    private PayAccountBean payAccount;

    public OrderBean getOrder() {
        return order;
    }

    public VoucherBean getVoucher() {
        return voucher;
    }

    public PayAccountBean getPayAccount() {
        return payAccount;
    }

    public static class OrderBean {
        private String createdTime;
        private String sellerName;
        private String sellerPhone;
        private String buyerName;
        private String buyerPhone;
        private String amount;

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
    }

    /**
     * VoucherBean and PayAccountBean have the same shape but stay separate types, so their fileNo
     * values cannot be mixed up by type.
     */
    public static class VoucherBean {
        private String fileNo;

        public String getFileNo() {
            return fileNo;
        }
    }

    public static class PayAccountBean {
        private String fileNo;

        public String getFileNo() {
            return fileNo;
        }
    }
}
