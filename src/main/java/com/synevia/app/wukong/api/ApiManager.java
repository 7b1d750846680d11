package com.synevia.app.wukong.api;

import com.zq.app.lib.http.HttpManager;

public class ApiManager {

    private static final String BASEURL = "http://203.0.113.10/sa-api/rest/";

    public static ApiServer apiServer() {
        return HttpManager.create(BASEURL, ApiServer.class);
    }
}
