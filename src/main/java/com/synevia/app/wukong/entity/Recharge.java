/*
 * Read-only top-up record: without setters or a constructor, number stays 0 and the strings stay
 * null unless the fields are filled by reflection.
 */
package com.synevia.app.wukong.entity;

/**
 * 短信充值记录.
 */
public class Recharge {
    private String principalTel;
    private String webSiteName;
    private int number;
    private String applyTime;

    public String getPrincipalTel() {
        return principalTel;
    }

    public String getWebSiteName() {
        return webSiteName;
    }

    public int getNumber() {
        return number;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
