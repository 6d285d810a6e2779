/*
 * Declares the Retrofit endpoints for the app's server: login and registration, banners and
 * products, points and profit, bank accounts, customer service, orders, notifications, profile and
 * team data. Every method returns Call<String>, so the client must be built with a converter that
 * yields String bodies, and callers get the raw response text. RequestCallBack is written to
 * unwrap that text as a JSON body with status, result and message fields. Paths carry no leading
 * slash, so Retrofit appends them to the path of whatever base URL the client is built with. Many
 * lists page with offset and limit query parameters. Customer-scoped calls mostly put the id in
 * the path, but getIntegrations, getAdopt and ReadMsg send it as a query parameter.
 */
package com.lorsalin.constellation.http;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    //获取图片验证
    @POST("api/Notifications/verificationcode")
    Call<String> pictureCode();

    //校验短信验证码
    @POST("api/Messages")
    Call<String> getCheckId(@Body RequestBody body);

    //手机号注册
    @POST("api/Customers")
    Call<String> phoneRegin(@Body RequestBody body);

    //登录
    @POST("api/Customers/auth")
    Call<String> phoneLogin(@Body RequestBody body);

    //首页获取轮播图
    @GET("api/Common/banners")
    Call<String> bannerList(@Query("offset") int offset,
                            @Query("limit") int limit);

    //获取公共的交易类型数据字典
    @GET("api/Common/exchangetypes/popularize")
    Call<String> getExchange();

    //广告专区的列表
    @GET("api/Products")
    Call<String> productList(@Query("offset") int offset,
                             @Query("limit") int limit);


    //获取积分列表
    @GET("api/Integrations")
    Call<String> getIntegrations(@Query("customerId") int customerId,
                                 @Query("offset") int offset,
                                 @Query("limit") int limit);

//    获取积分提取账户信息
    @GET("api/Common/accounttypes")
    Call<String> getPayType();

    //提取积分转账
    @POST("api/Customers/{customerId}/integration/transfer")
    Call<String> integrationTransfer(@Path("customerId") int useId, @Body RequestBody body);

    //向服务端获取我的银行卡
    @GET("api/Customers/{customerId}/accounts")
    Call<String> getMyBankList(@Path("customerId") int useId);

    //把自己的银行卡信息保存到服务端
    @POST("api/Customers/{customerId}/accounts")
    Call<String> saveMyBankList(@Path("customerId") int useId, @Body RequestBody body);

    //获取收益列表
    @GET("earn/{shopid}/list/{uid}")
    Call<String> inComeList(@Path("shopid") String shopId,
                            @Path("uid") String uid,
                            @Query("type") String type);


    //    获取客服的列表展示
    @GET("api/CallCenter/servicetypes")
    Call<String> getCallCenter();

    //获取客服的提交问题数据字典,参数名,
    @POST("api/CallCenter/servicetypes/{servicetype}")
    Call<String> saveQuestion(@Path("servicetype") int type, @Body RequestBody body);

    //我的客户服咨询信息
    @POST("api/CallCenter/{customerId}/supports")
    Call<String> getMyQuestion(@Path("customerId") int useId,
                               @Query("offset") int offset,
                               @Query("limit") int limit);

    //获取产品订单的兑换
    @POST("api/Products/{productId}/order")
    Call<String> ProductsOrder(@Path("productId") int productId, @Body RequestBody body);

    //根据订单编号下单后的摇号,支付按钮
    @POST("api/Products/{productId}/spike")
    Call<String> ProductsSpike(@Path("productId") int productId, @Body RequestBody body);

    //根据订单编号下单后的摇号,支付之后轮询摇号
    @GET("api/Products/{productId}/spike")
    Call<String> ProductsSpikeResult(@Path("productId") int productId, @Query("spikeNo") String spikeNo);

    //获取我的认筹列表
    @GET("api/Orders")
    Call<String> getAdopt(@Query("CustomerId") int cusId, @Query("Status") int status,
                          @Query("offset") int offset, @Query("limit") int limit);

    //查询我的认筹列表的table
    @GET("api/Orders/status")
    Call<String> getAdoptTable();

    //查询我的认筹详情
    @GET("api/Orders/{orderNo}")
    Call<String> getAdoptDetal(@Path("orderNo") String orderNo);

    //我的认筹详情的支付
    @POST("api/Orders/{orderNo}/topay")
    Call<String> adopPay(@Path("orderNo") String orderNo,@Body RequestBody body);

    //线下转账详情
    @GET("api/Orders/{orderNo}")
    Call<String> orderDetail(@Path("orderNo") String orderNo );

    //线下转账的支付回调
    @POST("api/Orders/{orderNo}/payment")
    Call<String> transferPay(@Path("orderNo") String orderNo,@Body RequestBody body );

    //APP检查版本升级
    @POST("api/Apps/{currentversion}")
    Call<String> checkUpdata(@Path("currentversion") String  currentversion, @Query("type") String type);

    //根据file编号获取其Url地址(根据图片ID)
    @GET("api/Files/{fileNo}")
    Call<String> getImageUrl(@Path("fileNo") String  fileNo);


    /**
     * 获取消息中心的列表
     */
    @GET("api/Notifications")
    Call<String> getMsgList( @Query("offset") int offset, @Query("limit") int limit);
    /**
     * Overloads getMsgList with a NotificationType filter. Retrofit parses each method on its own,
     * so both overloads hit the same path and differ only in the query. getMsgList(2, 0, 20) sends
     * GET api/Notifications?NotificationType=2&offset=0&limit=20, while the two-argument form
     * leaves the filter out. Because these parameters are primitive int, every call sends all of
     * them, zeros included.
     */
    @GET("api/Notifications")
    Call<String> getMsgList( @Query("NotificationType") int type,@Query("offset") int offset, @Query("limit") int limit);

    //获取未读的消息列表
    @GET("api/Notifications/{customerId}")
    Call<String> unReadMsgList(@Path("customerId") int cusId,@Query("offset") int offset, @Query("limit") int limit);

    //读取通知
    @PUT("api/Notifications/{noticeId}")
    Call<String> ReadMsg(@Path("noticeId") int noticeId,@Query("customerId") int cusId);


    /**
     * 获取用户个人中心数据
     */
    @GET("api/Customers/{customerId}")
    Call<String> getCustomers(@Path("customerId") int cusId);


    /**
     * 修改用户密码（登录后）
     */
    @PUT("api/Customers/{customerId}/password")
    Call<String> getResetpassword(@Path("customerId") int cusId,@Body RequestBody body);

    /**
     * 修改用户信息昵称
     */
    @PUT("api/Customers/{customerId}")
    Call<String> updataUser(@Path("customerId") int cusId,@Body RequestBody body);

    /**
     * 提交实名认证
     */
    @POST("api/Customers/{customerId}/identityverification")
    Call<String> updataRealName(@Path("customerId") int cusId,@Body RequestBody body);

    /**
     * 查看实名认证
     */
    @GET("api/Customers/{customerId}/identityverification")
    Call<String> getRealInfo(@Path("customerId") int cusId);

    /**
     * 设置转让状态的切换
     */
    @GET("api/Products/transferstatus")
    Call<String> getTransferTab();

    /**
     * 获取转让列表
     * @param transferStatus 转让状态
     */
    @GET("api/Customers/{customerId}/products")
    Call<String> getTransfer(@Path("customerId") int cusId,@Query("transferStatus") int transferStatus,
                             @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 获取转让列表详情
     */
    @GET("api/Customers/{customerId}/products/{customerProductId}")
    Call<String> getTransferDetail(@Path("customerId") int cusId,@Path("customerProductId") int customerProductId);

    /**
     * 修改用户密码二级密码（登录后）
     */
    @PUT("api/Customers/{customerId}/tradepassword")
    Call<String> updataSeccondPassword(@Path("customerId") int cusId,@Body RequestBody body);

    /**
     * 修改用户密码（登录后）
     */
    @PUT("api/Customers/{customerId}/password")
    Call<String> updataPassword(@Path("customerId") int cusId,@Body RequestBody body);


    /**
     * 获取收益详情列表
     */
    @GET("api/Customers/{customerId}/profit/popularizes")
    Call<String> getprofit(@Path("customerId") int cusId,@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 收益转积分
     */
    @PUT("api/Customers/{customerId}/profit/popularizes")
    Call<String> putprofit(@Path("customerId") int cusId,@Body RequestBody body);

    /**
     * 获取三代详情
     */
    @GET("api/Customers/{customerId}/profit/contracts")
    Call<String> getContractsprofit(@Path("customerId") int cusId,
                                    @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 获取预定订单列表 我的持单
     * @param customerId :用户id
     * @param offset:当前页
     */
    @GET("api/Customers/{customerId}/bookingorders")
    Call<String> getBookOrder(@Path("customerId") int customerId,@Query("offset") int offset,@Query("limit") int limit);

    /**
     * 获取我的团队
     * @param customerId :用户id

     */
    @GET("api/Customers/{customerId}/team")
    Call<String> getMyTeam(@Path("customerId") int customerId,@Query("offset") int offset,@Query("limit") int limit);

}
