package com.synevia.app.wukong.api;

import com.synevia.app.wukong.base.BaseEntity;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.entity.ReceivedExpress;
import com.synevia.app.wukong.entity.Recharge;
import com.synevia.app.wukong.entity.SendExpress;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiServer {

    /**
     * 登录.
     */
    @FormUrlEncoded
    @POST("shopUser/remLogin")
    Observable<BaseEntity<Member>> login(@Field("phone") String phone, @Field("passwd") String passwd);

    /**
     * 获取注册/忘记密码验证码.
     */
    @GET("shopUser/getRegVariCode")
    Observable<BaseEntity<String>> getRegVariCode(@Query("mobile") String mobile, @Query("sendType") int sendType);

    /**
     * 忘记密码.
     *
     * @param phone       登录名
     * @param passwd      密码
     * @param verifyCode 验证码
     * @return Observable
     */

    @FormUrlEncoded
    @POST("shopUser/forgetPasswd")
    Observable<BaseEntity<String>> forgetPasswd(@Field("phone") String phone, @Field("passwd") String passwd, @Field("variCode") String verifyCode);

    /**
     * 修改密码.
     *
     * @param userId      用户ID
     * @param mobile      登录名
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param deviceType  设备类型
     * @param token       代表身份
     * @return Observable
     */

    @FormUrlEncoded
    @POST("shopUser/modifyPWDByMobile")
    Observable<BaseEntity<Member>> modifyPwd(@Field("userId") String userId, @Field("mobile") String mobile, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("deviceType") String deviceType, @Field("token") String token);

    /**
     * 添加寄件单.
     *
     * @param name            姓名
     * @param mobile          手机号码
     * @param orderNum        运单号
     * @param principalPerson 接件人
     * @param userId          用户ID
     * @param token           传值的Token
     * @param code            物流公司的Code
     * @return Observable
     */

    @FormUrlEncoded
    @POST("send/sendExpress")
    Observable<BaseEntity<Object>> addJijian(@Field("name") String name, @Field("mobile") String mobile, @Field("orderNum") String orderNum, @Field("principalPerson") String principalPerson, @Field("userId") String userId, @Field("token") String token, @Field("code") String code);

    /**
     * 获取寄件列表.
     *
     * @param userId 用户ID
     * @return Observable
     */

    @FormUrlEncoded
    @POST("send/getSendExpressList")
    Observable<BaseEntity<List<SendExpress>>> getJijianList(@Field("userId") String userId);

    /**
     * 添加入库单.
     *
     * @param name            姓名
     * @param mobile          手机号码
     * @param orderNum        运单号
     * @param principalPerson 接收人
     * @param userId          用户ID
     * @param token           传值的Token
     * @param code            物流公司的Code
     * @param modTime         时间戳
     * @return Observable
     */

    @FormUrlEncoded
    @POST("received/receivedExpress")
    Observable<BaseEntity<Object>> addRuku(@Field("name") String name, @Field("mobile") String mobile, @Field("orderNum") String orderNum, @Field("principalPerson") String principalPerson, @Field("userId") String userId, @Field("token") String token, @Field("code") String code, @Field("createTime") String modTime);

    /**
     * 获取库存列表.
     *
     * @param userId 用户ID
     * @param status 状态
     * @return Observable
     */

    @FormUrlEncoded
    @POST("received/getReceivedExpressList")
    Observable<BaseEntity<List<ReceivedExpress>>> getKucunList(@Field("userId") String userId, @Field("status") String status);

    /**
     * 添加取件单.
     *
     * @param name            姓名
     * @param mobile          手机号码
     * @param orderNum        运单号
     * @param principalPerson 接收人
     * @param userId          用户ID
     * @param token           传值的Token
     * @param pickCode        提货码
     * @return Observable
     */

    @FormUrlEncoded
    @POST("received/pickUp")
    Observable<BaseEntity<Object>> addQujian(@Field("name") String name, @Field("mobile") String mobile, @Field("orderNum") String orderNum, @Field("principalPerson") String principalPerson, @Field("userId") String userId, @Field("token") String token, @Field("pickCode") String pickCode);

    /**
     * 获取通知数.
     *
     * @param userId 用户ID
     * @return Observable
     */

    @FormUrlEncoded
    @POST("message/getMessageCountById")
    Observable<BaseEntity<String>> getMessageCount(@Field("userId") String userId);

    /**
     * 充值.
     *
     * @param userId 用户ID
     * @param code   Code
     * @param num    数量
     * @param token  传值的Token
     * @return Observable
     */

    @FormUrlEncoded
    @POST("messageRecharge/toRecharge")
    Observable<BaseEntity<Object>> addRecharge(@Field("userId") String userId, @Field("code") String code, @Field("num") String num, @Field("token") String token);

    /**
     * 获取充值记录列表.
     *
     * @param userId 用户ID
     * @return Observable
     */

    @FormUrlEncoded
    @POST("messageRecharge/getMessageRechargeListById")
    Observable<BaseEntity<List<Recharge>>> getMessageList(@Field("userId") String userId);

}
