/*
 * Names the preferences file and the keys under which the token, user id, phone, password settings
 * and the app and channel server URLs are saved.
 */
package com.lorsalin.constellation.constant;

public class UserDataInfoDb {
    public static final String FILE_NAME = "UserDataInfoDb";
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String PHONE_NUM = "phone";
    public static final String USER_PASSWORD = "user_password";
    public static final String REMEMBER_PASSWORD = "remember_password";
    public static final String SERVER_URI = "server_url";
    public static final String CHANNER_URI = "channer_url";
}
