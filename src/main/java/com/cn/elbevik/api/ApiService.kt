/*
 * Declares the HTTP contract for the app's backend, covering login, the shop, orders, addresses,
 * vouchers and cards, and group and friend chat. Each suspend method maps to one path relative to
 * the base URL that switchEnvironment returns. Calls take one of two shapes: a caller-built
 * RequestBody posted as the body, or plain values sent as query parameters. Replies decode into
 * the BaseResponse wrapper, or into BaseListResponse where the payload is a list. The companion
 * picks both the API host and the image host from CustKey.APP_ENVIRONMENT, so changing that value
 * switches every endpoint together.
 */
package com.cn.elbevik.api

import com.cn.prisator.http.bean.BaseListResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.ui.bean.AddressItem
import com.cn.elbevik.ui.bean.AppVersionDataBean
import com.cn.elbevik.ui.bean.OssDataBean
import com.cn.elbevik.ui.home.bean.BannerDataBean
import com.cn.elbevik.ui.home.bean.CategoryDataBean
import com.cn.elbevik.ui.login.bean.LoginBean
import com.cn.elbevik.ui.mall.bean.CardData
import com.cn.elbevik.ui.mall.bean.ClockDetailData
import com.cn.elbevik.ui.mall.bean.ExchangeInitDataBean
import com.cn.elbevik.ui.mall.bean.GoodsDataBean
import com.cn.elbevik.ui.mall.bean.GoodsDetailDataBean
import com.cn.elbevik.ui.mall.bean.MyCardBagBean
import com.cn.elbevik.ui.mall.bean.OrderConfBean
import com.cn.elbevik.ui.mall.bean.OrderDetailBean
import com.cn.elbevik.ui.mall.bean.OrderIdBean
import com.cn.elbevik.ui.mall.bean.PayTypeBean
import com.cn.elbevik.ui.message.bean.ChatSearchListData
import com.cn.elbevik.ui.message.bean.GroupCreateBean
import com.cn.elbevik.ui.message.bean.GroupData
import com.cn.elbevik.ui.message.bean.GroupIdentityBean
import com.cn.elbevik.ui.message.bean.GroupListData
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean
import com.cn.elbevik.ui.message.bean.ImUserInfoBean
import com.cn.elbevik.ui.mine.bean.AddressDetailBean
import com.cn.elbevik.ui.mine.bean.AuthData
import com.cn.elbevik.ui.mine.bean.CommunityDataList
import com.cn.elbevik.ui.mine.bean.LogisticsBean
import com.cn.elbevik.ui.mine.bean.MyAssetCardBean
import com.cn.elbevik.ui.mine.bean.MyAssetDataBean
import com.cn.elbevik.ui.mine.bean.MyAssetVoucherBean
import com.cn.elbevik.ui.mine.bean.MyCommunityDataBean
import com.cn.elbevik.ui.mine.bean.OrderDataBean
import com.cn.elbevik.ui.mine.bean.PayUrlDataBean
import com.cn.elbevik.ui.mine.bean.UserInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths here have no leading slash, so they resolve under the base URL's own path segment. For
 * example, a base ending in api/ plus v1/login gives api/v1/login, not v1/login at the host root.
 */
interface ApiService {

    /**
     * Static helpers for building the client and image links; they read configuration on every
     * call and cache nothing.
     */
    companion object {
        /**
         * Returns the base URL for the API client and is checked in order: a JVM system property
         * first, then the environment code.
         */
        fun switchEnvironment(): String {
            // A non-null property wins outright and skips the environment switch, so tests can
            // point every call at a local server without changing CustKey.
            System.getProperty("elbevik.api.url")?.let { return it } // a local server (the stand-in) instead of the hosts below
            // Codes 0 and 1 select the same host and 2 selects the other one; any other code falls
            // to the else branch.
            return when (CustKey.APP_ENVIRONMENT) {
                0 -> "https://n.backend.example/api/"//正式
                1 -> "https://n.backend.example/api/"//正式
                2 -> "http://203.0.113.10:8080/api/"//测试
                else -> ""
            }
        }

        /**
         * Returns the host prefix for stored images. It ends in a slash, so a relative object key
         * can be appended directly.
         */
        fun ossImgUrl(): String {
            // Every branch, else included, yields the same value, so the environment code does not
            // change the image host.
            return when (CustKey.APP_ENVIRONMENT) {
                0 -> "https://img.shop.example/"//正式
                1 -> "https://img.shop.example/"//正式
                else -> "https://img.shop.example/"
            }
        }
    }

    /**
     * Endpoints returning BaseResponse<Any> leave the payload untyped; callers can rely only on
     * the wrapper's own fields.
     */
    @GET("v1/logout")
    suspend fun onLogoutData(): BaseResponse<Any>

    @POST("v1/sync")
    suspend fun onSyncData(): BaseResponse<Any>

    @POST("v1/ad/clock")
    suspend fun onAdClockData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/myCommunityPage")
    suspend fun onMyCommunityPageData(@Body json: RequestBody): BaseResponse<CommunityDataList>

    @POST("v1/updatePayPassword")
    suspend fun onUpdatePayPasswordData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/forgetPassword")
    suspend fun onUpdatePasswordData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/im/group/myList")
    suspend fun onImGroupListData(@Body json: RequestBody): BaseResponse<GroupData>

    @POST("v1/im/group/create")
    suspend fun onImGroupCreateData(@Body json: RequestBody): BaseResponse<GroupCreateBean>

    @POST("v1/im/friend/list")
    suspend fun onImFriendListData(@Body json: RequestBody): BaseResponse<ChatSearchListData>

    @POST("v1/im/friend/add")
    suspend fun onImFriendAddData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/im/friend/delete")
    suspend fun onImFriendDeleteData(@Body json: RequestBody): BaseResponse<Any>

    /**
     * The values go into the query string of a POST, and this method sends no body of its own.
     */
    @POST("v1/im/friend/opera")
    suspend fun onImFriendOperaData(@Query("friendId") friendId: String, @Query("opera") opera: Int): BaseResponse<Any>

    @POST("v1/im/group/search")
    suspend fun onImGroupSearchData(@Body json: RequestBody): BaseResponse<GroupData>

    @POST("v1/im/friend/search")
    suspend fun onImFriendSearchData(@Body json: RequestBody): BaseResponse<ChatSearchListData>

    /**
     * The group is named only by a query parameter, and the reply carries no data beyond the
     * wrapper.
     */
    @POST("v1/im/group/exit")
    suspend fun onImGroupExitData(@Query("groupId") groupId: String): BaseResponse<Any>

    @POST("v1/im/group/dismiss")
    suspend fun onImGroupDismissData(@Query("groupId") groupId: String): BaseResponse<Any>

    /**
     * All user ids travel in one query value, and nothing here splits or joins them, so the caller
     * must format the list.
     */
    @POST("v1/im/group/kick")
    suspend fun onImGroupKickData(@Query("groupId") groupId: String, @Query("userIds") userIds: String): BaseResponse<Any>

    @POST("v1/im/group/invite")
    suspend fun onImGroupInviteData(@Query("groupId") groupId: String, @Query("userIds") userIds: String): BaseResponse<Any>

    /**
     * Paging is set by current and size as query values, while the group id picks whose members
     * are listed.
     */
    @POST("v1/im/group/allMembers")
    suspend fun onImGroupAllListData(
            @Query("groupId") groupId: String,
            @Query("current") current: Int,
            @Query("size") size: Int
    ): BaseResponse<GroupListData>

    /**
     * Takes the same paging parameters as allMembers but returns pending join requests in the same
     * GroupListData shape.
     */
    @POST("v1/im/group/applyList")
    suspend fun onImGroupApplyListData(
            @Query("groupId") groupId: String,
            @Query("current") current: Int,
            @Query("size") size: Int
    ): BaseResponse<GroupListData>

    @POST("v1/im/group/addAdmin")
    suspend fun onImGroupAddAdminData(@Query("groupId") groupId: String, @Query("toUserId") toUserId: String): BaseResponse<Any>

    @POST("v1/im/group/removeAdmin")
    suspend fun onImGroupRemoveAdminData(@Query("groupId") groupId: String, @Query("toUserId") toUserId: String): BaseResponse<Any>

    @POST("v1/im/group/update")
    suspend fun onImGroupUpdateData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/returnOrExchange/applyRefund")
    suspend fun onOrderRefundData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/im/group/apply")
    suspend fun onImGroupAddData(@Query("groupId") groupId: String): BaseResponse<Any>

    @POST("v1/im/group/agree")
    suspend fun onImGroupAgreeData(@Query("groupId") groupId: String, @Query("userId") userId: String): BaseResponse<Any>

    /**
     * The Top endpoints here take no arguments, so the server must tell the user apart from
     * request headers the client adds elsewhere.
     */
    @GET("v1/myCommunityTop")
    suspend fun onMyCommunityTopData(): BaseResponse<MyCommunityDataBean>

    @GET("v1/myAsset/consumerCardTop")
    suspend fun onConsumerCardTopData(): BaseResponse<MyAssetCardBean>

    @GET("v1/myAsset/consumerVoucherTop")
    suspend fun onConsumerVoucherTopData(): BaseResponse<MyAssetVoucherBean>

    @GET("v1/myAuth")
    suspend fun onMyAuthData(): BaseResponse<AuthData>

    @GET("v1/ad/clockDetail")
    suspend fun onClockDetailData(): BaseResponse<ClockDetailData>

    @GET("v1/myCardBag/topData")
    suspend fun onMyCardBagTopData(): BaseResponse<MyCardBagBean>

    @GET("v1/exchangePage")
    suspend fun onExchangePageData(): BaseResponse<ExchangeInitDataBean>

    /**
     * BaseListResponse is used where the payload is a list, as here with categories, and
     * BaseResponse where it is a single object.
     */
    @GET("v1/product/category")
    suspend fun onCategoryData(): BaseListResponse<CategoryDataBean>

    /**
     * Returns an OssDataBean, which callers can use before uploading files to object storage.
     */
    @GET("v1/oss/sts")
    suspend fun onAliYunOssData(): BaseResponse<OssDataBean>

    /**
     * These order actions use GET with the order id as a query value, so repeating the request
     * sends the same URL again.
     */
    @GET("v1/order/cancel")
    suspend fun onOrderCancelData(@Query("orderId") orderId: String): BaseResponse<Any>

    @GET("v1/order/orderLogistics")
    suspend fun onOrderLogisticsData(@Query("orderId") orderId: String): BaseResponse<LogisticsBean>

    @GET("v1/order/confirmReceipt")
    suspend fun onOrderConfirmReceiptData(@Query("orderId") orderId: String): BaseResponse<Any>

    @GET("v1/order/complete")
    suspend fun onPayOrderData(@Query("orderId") orderId: String): BaseResponse<Any>

    @GET("v1/address/deleteAddress")
    suspend fun onDeleteAddressData(@Query("userAddressId") userAddressId: String): BaseResponse<Any>

    @GET("v1/address/setDefaultAddress")
    suspend fun onSetDefaultAddressData(@Query("userAddressId") userAddressId: String): BaseResponse<Any>

    /**
     * All three return-shipment fields go in the query string, so the caller passes each one as a
     * separate String.
     */
    @GET("v1/returnOrExchange/submitReturnExpress")
    suspend fun onSubmitReturnExpressData(@Query("orderId") orderId: String, @Query("logisticsNumber") logisticsNumber: String, @Query("logisticsCompany") logisticsCompany: String): BaseResponse<Any>

    /**
     * Sends the user id and txId together as query values on one GET.
     */
    @GET("v1/ad/callback")
    suspend fun onCallbackData(@Query("userId") userId: String, @Query("txId") txId: String): BaseResponse<Any>

    /**
     * One generic lookup keyed by a string; the value comes back untyped as Any, so the caller
     * must cast it.
     */
    @GET("v1/getConfig")
    suspend fun onSysConfigData(@Query("key") key: String): BaseResponse<Any>

    @GET("v1/im/group/identity")
    suspend fun onImGroupIdentityData(@Query("groupId") groupId: String, @Query("userId") userId: String): BaseResponse<GroupIdentityBean>

    @GET("v1/im/group/info")
    suspend fun onImGroupInfoData(@Query("groupId") groupId: String): BaseResponse<ImGroupInfoBean>

    /**
     * The banner slot is chosen by positionType, and the reply is a list of banners.
     */
    @GET("v1/home/banner")
    suspend fun onBannerData(@Query("positionType") positionType: String): BaseListResponse<BannerDataBean>

    @GET("v1/product/detail")
    suspend fun onProductDetailData(@Query("productSpuId") productSpuId: String): BaseResponse<GoodsDetailDataBean>

    @GET("v1/order/detail")
    suspend fun onOrderDetailData(@Query("orderId") orderId: String): BaseResponse<OrderDetailBean>

    /**
     * Returns the full area list in a single call, with no paging parameters.
     */
    @GET("v1/address/allArea")
    suspend fun onAddressTreeData(): BaseListResponse<AddressItem>

    @GET("v1/address/myAddress")
    suspend fun onMyAddressData(): BaseListResponse<AddressDetailBean>

    //获取验证码
    @GET("v1/getSmsCode")
    suspend fun onSmsCodeData(@Query("mobile") mobile: String, @Query("type") type: Int): BaseResponse<Any>

    //获取版本更新
    @GET("v1/getAppVersion")
    suspend fun onAppVersionData(@Query("platform") platform: String): BaseResponse<AppVersionDataBean>

    /**
     * Both card-list calls share the CardData reply type and differ only in path.
     */
    @POST("v1/cardBagList")
    suspend fun onCardBagListData(@Body json: RequestBody): BaseResponse<CardData>

    @POST("v1/myCardBagList")
    suspend fun onMyCardBagListData(@Body json: RequestBody): BaseResponse<CardData>

    @POST("v1/product/listPage")
    suspend fun onProductListPageData(@Body json: RequestBody): BaseResponse<GoodsDataBean>

    /**
     * Returns a PayUrlDataBean in response to the posted body.
     */
    @POST("v1/order/getPaymentUrl")
    suspend fun onGetPaymentUrlData(@Body json: RequestBody): BaseResponse<PayUrlDataBean>

    /**
     * Lists payment types with no input, as a BaseListResponse of PayTypeBean.
     */
    @GET("v1/pay/all")
    suspend fun onPayAllListData(): BaseListResponse<PayTypeBean>

    @POST("v1/cardBagConvert")
    suspend fun onCardBagConvertData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/consumerVoucher/exchangeCard")
    suspend fun onExchangeCardData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/consumerVoucher/exchange")
    suspend fun onExchangeData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/consumerVoucher/transfer")
    suspend fun onTransferData(@Body json: RequestBody): BaseResponse<Any>

    @POST("v1/consumerVoucher/transferCard")
    suspend fun onTransferCardData(@Body json: RequestBody): BaseResponse<Any>

    /**
     * confirmOrder returns an OrderConfBean and order/add returns an OrderIdBean, both from posted
     * bodies.
     */
    @POST("v1/order/confirmOrder")
    suspend fun onConfirmOrderData(@Body json: RequestBody): BaseResponse<OrderConfBean>

    @POST("v1/order/add")
    suspend fun onOrderAddData(@Body json: RequestBody): BaseResponse<OrderIdBean>

    @POST("v1/myAsset/consumerVoucherPage")
    suspend fun onConsumerVoucherPageData(@Body json: RequestBody): BaseResponse<MyAssetDataBean>

    @POST("v1/order/myOrder")
    suspend fun onOrderListData(@Body json: RequestBody): BaseResponse<OrderDataBean>

    /**
     * Login and register both decode into LoginBean, so a single reply handler can serve both.
     */
    @POST("v1/login")
    suspend fun onLoginData(@Body json: RequestBody): BaseResponse<LoginBean>

    @POST("v1/register")
    suspend fun onRegisterData(@Body json: RequestBody): BaseResponse<LoginBean>

    @POST("v1/address/addOrUpdateAddress")
    suspend fun onAddOrUpdateAddressData(@Body json: RequestBody): BaseResponse<Any>

    /**
     * A POST with no body and no parameters, whose reply is untyped.
     */
    @POST("v1/im/refresh")
    suspend fun onImTokenData(): BaseResponse<Any>

    /**
     * The user is named by a query value, and the reply decodes into ImUserInfoBean.
     */
    @GET("v1/im/user/info")
    suspend fun onImUserInfoData(@Query("userId") userId: String): BaseResponse<ImUserInfoBean>

    @GET("v1/myCenterData")
    suspend fun onMyCenterDataData(): BaseResponse<UserInfoBean>

    @POST("v1/updateUserInfo")
    suspend fun onUpdateUserInfoData(@Body json: RequestBody): BaseResponse<Any>

    /**
     * Sends the caller's RequestBody as is, and the reply carries no typed payload.
     */
    @POST("v1/verifyRealName")
    suspend fun onAuthData(@Body json: RequestBody): BaseResponse<Any>

}
