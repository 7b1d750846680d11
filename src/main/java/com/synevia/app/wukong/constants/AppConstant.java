package com.synevia.app.wukong.constants;

public class AppConstant {

    /**
     * 客服电话
     */
    public static final String Phone = "020000000000";

}
