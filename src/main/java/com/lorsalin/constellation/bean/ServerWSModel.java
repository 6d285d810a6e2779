package com.lorsalin.constellation.bean;

/**
 * One channel server: the picker shows serverName and stores domain + "/" as server_url.
 */
public class ServerWSModel {
    private String serverName;
    private String domain;

    public String getServerName() {
        return serverName;
    }

    public String getDomain() {
        return domain;
    }
}
