package com.lorsalin.constellation.constant;

/**
 * 网络请求的常量
 */

public class Constant {
    /**
     * 网络请求超时时间
     */
    public static int TIME_OUT = 15000;

}
