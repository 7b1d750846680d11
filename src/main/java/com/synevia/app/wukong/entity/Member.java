/*
 * Read-only member record: private fields with no setters or constructor, so each value stays null
 * unless something fills the fields by reflection.
 */
package com.synevia.app.wukong.entity;

/**
 * 登录的网点会员.
 */
public class Member {
    private String userId;
    private String userName;
    private String mobile;
    private String webSiteId;
    private String webSiteName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWebSiteId() {
        return webSiteId;
    }

    public String getWebSiteName() {
        return webSiteName;
    }
}
