/*
 * Holds app-wide constants: integer codes used for tab jumps and refresh events, SDK identifiers
 * that App reads when starting the ad and IM SDKs, and chat-group list action names.
 */
package com.cn.elbevik.config

object CustKey {


    val APP_ENVIRONMENT = 1


    const val IN_AGAIN_MSG = "登录已失效,请重新登录！"
    const val CHECK_PAY_RESULT = 666888


    /**
     * Order and cart codes sit in separate ranges from 800000 and 900000.
     */
    const val ORDER_TAB = 800000 //订单跳转
    const val REFRESH_ORDER = 800001 // 刷新订单列表


    const val REFRESH_TAB_CAR = 900000//主页跳转购物车
    const val REFRESH_BUSINESS_TITLE = 900010  // 刷新商家名称


    // 广告SDK
     const val ADV_APP_ID="YOUR_ADV_APP_ID"
     const val ADV_APP_KEY="YOUR_ADV_APP_KEY"

    const val ADV_KAIPING_ID="YOUR_SPLASH_AD_ID"  //开屏广告
    const val ADV_JILI_ID="YOUR_REWARD_AD_ID"    //激励视频
    const val ADV_JILI_ID2="YOUR_REWARD_AD_ID_2"    //激励视频



    //imKet key
    const val IM_YUN_XIN_KEY="YOUR_NIM_APP_KEY"
    const val IM_YUN_XIN_KEY_RS="YOUR_NIM_APP_KEY"


    //用户系统id
    const val CHAT_SYSY_ID="1988898898889889"
    //群列表
    const val CHAT_GROUP_LIST_ADD="add"
    const val CHAT_GROUP_LIST_DELETE="delete"
}
