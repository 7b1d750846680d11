/*
 * Read-only sent-parcel record with phone, sender, logistics name, order number and creation date
 * as plain strings; with no setters or constructor each field stays null unless set by reflection.
 */
package com.synevia.app.wukong.entity;

/**
 * 寄件单.
 */
public class SendExpress {
    private String tel;
    private String sendName;
    private String logisticsName;
    private String orderNum;
    private String createDate;

    public String getTel() {
        return tel;
    }

    public String getSendName() {
        return sendName;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCreateDate() {
        return createDate;
    }
}
