/*
 * Mutable account record with a getter and a setter for each of its seven string fields. The
 * Parcel constructor and writeToParcel serialize those fields in one fixed order, and CREATOR
 * rebuilds an instance from a Parcel on the receiving side.
 */
package com.lorsalin.constellation.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One payout account (Alipay, WeChat or bank card); sent as an intent extra, so it is Parcelable.
 */
public class CustomerAccountModel implements Parcelable {
    private String accountType;
    private String accountTypeText;
    private String accountNo;
    private String accountName;
    private String fileNo;
    private String bankName;
    private String branchBankName;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountTypeText() {
        return accountTypeText;
    }

    public void setAccountTypeText(String accountTypeText) {
        this.accountTypeText = accountTypeText;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    /**
     * Leaves every field null, for building an account through the setters.
     */
    public CustomerAccountModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: accountType, accountTypeText, accountNo,
     * accountName, fileNo, bankName, branchBankName. Adding, removing or reordering a field in one
     * method but not the other shifts each later value into the wrong field.
     */
    protected CustomerAccountModel(Parcel in) {
        accountType = in.readString();
        accountTypeText = in.readString();
        accountNo = in.readString();
        accountName = in.readString();
        fileNo = in.readString();
        bankName = in.readString();
        branchBankName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset field comes back as null after the round
        // trip.
        dest.writeString(accountType);
        dest.writeString(accountTypeText);
        dest.writeString(accountNo);
        dest.writeString(accountName);
        dest.writeString(fileNo);
        dest.writeString(bankName);
        dest.writeString(branchBankName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class, so renaming
     * or removing it breaks reading the object back from an intent extra.
     */
    public static final Creator<CustomerAccountModel> CREATOR = new Creator<CustomerAccountModel>() {
        @Override
        public CustomerAccountModel createFromParcel(Parcel in) {
            return new CustomerAccountModel(in);
        }

        @Override
        public CustomerAccountModel[] newArray(int size) {
            return new CustomerAccountModel[size];
        }
    };
}
