/*
 * App-wide constants: the customer service phone number and the share link for recommending the
 * download.
 */
package com.synevia.app.wukong.constants;

public class AppConstant {

    /**
     * 客服电话
     */
    public static final String Phone = "020000000000";

    /**
     * 推荐下载的分享链接
     */
    public static final String SHARE_URL = "http://app.example/share.html";

}
