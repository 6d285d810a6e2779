/*
 * Supplies the channel and app server base URLs, choosing the test or release default by
 * BuildConfig.DEBUG. A URL saved under CHANNER_URI or SERVER_URI replaces that default. Interface
 * fields are static final, so the saved values are read once, when the interface is first used,
 * and later saves apply only in a new process.
 */
package com.lorsalin.constellation.http;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.BuildConfig;
import com.lorsalin.constellation.constant.UserDataInfoDb;

/**
 * 网络请求的接口 主要URL
 */

public interface HttpConfig {
    String CHANNER_TEST_URL = "http://203.0.113.10:8080/";// 测试地址
    String APP_TEST_URL = "http://203.0.113.10:8088/";// 测试地址

    String APP_RELEASE_URL = "http://203.0.113.10:8088/";// 正式地址
    String CHANNER_RELEASE_URL = "http://203.0.113.10:8080/";// 正式地址
    /**
     * 默认的渠道地址
     */
    String CHANNER_URL = SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.CHANNER_URI, BuildConfig.DEBUG ? CHANNER_TEST_URL : CHANNER_RELEASE_URL);
    /**
     * App地址
     */
    String APP_URL = BuildConfig.DEBUG ? APP_TEST_URL : APP_RELEASE_URL;
    /**
     * App地址
     */
    String APP_DEFAULT_URL =  SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.SERVER_URI, APP_URL);

}
