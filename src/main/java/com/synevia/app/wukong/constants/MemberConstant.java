/*
 * Keys and codes for member data: the preferences key for the cached member and a token sent with
 * API calls. The int values are sendType codes passed when requesting an SMS verification code,
 * one for each purpose.
 */
package com.synevia.app.wukong.constants;

public class MemberConstant {

    /**
     * 缓存变量
     */
    public static final String MEMBER = "MEMBER";

    /**
     * 传值的Token
     */
    public static final String TOKEN = "YOUR_API_TOKEN";

    /**
     * 发送到注册验证码
     */
    public static final int SHORTMESSAGE_REGIST = 0;

    /**
     * 发送到登录验证码
     */
    public static final int SHORTMESSAGE_LOGIN = 1;
    /**
     * 发送到修改手机号验证码
     */
    public static final int SHORTMESSAGE_CHANGE_MOBILE = 2;
    /**
     * 发送到忘记密码验证码
     */
    public static final int SHORTMESSAGE_FORGET_PWD = 3;

    /**
     * 发送到取件验证码
     */
    public static final int SHORTMESSAGE_QUJIAN = 4;

}
