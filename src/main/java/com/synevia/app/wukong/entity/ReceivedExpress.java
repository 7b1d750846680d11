/*
 * Read-only received-parcel record with phone, recipient, logistics name, order number and
 * creation date, all plain strings; nothing parses the date, and with no setters the fields stay
 * null unless set by reflection.
 */
package com.synevia.app.wukong.entity;

/**
 * 入库单.
 */
public class ReceivedExpress {
    private String tel;
    private String receivedName;
    private String logisticsName;
    private String orderNum;
    private String createDate;

    public String getTel() {
        return tel;
    }

    public String getReceivedName() {
        return receivedName;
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
