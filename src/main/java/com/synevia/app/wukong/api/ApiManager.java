package com.synevia.app.wukong.api;

import com.zq.app.lib.http.HttpManager;

public class ApiManager {

    private static final String BASEURL = "https://203.0.113.10/sa-api/rest/";

    /**
     * The server's address comes from the system property api.baseurl, the given one by default.
     */
    public static ApiServer apiServer() {
        return HttpManager.create(System.getProperty("api.baseurl", BASEURL), ApiServer.class);
    }
}
