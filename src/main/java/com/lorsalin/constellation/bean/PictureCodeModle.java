/*
 * Holds three strings for one picture: binaryPicture, its contentType and a checkSign. Each has a
 * getter and setter, and no conversion or validation happens here.
 */
package com.lorsalin.constellation.bean;

public class PictureCodeModle {
    String binaryPicture;
    String checkSign;
    String contentType;

    public String getCheckSign() {
        return checkSign;
    }

    public void setCheckSign(String checkSign) {
        this.checkSign = checkSign;
    }

    public String getBinaryPicture() {
        return binaryPicture;
    }

    public void setBinaryPicture(String binaryPicture) {
        this.binaryPicture = binaryPicture;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
