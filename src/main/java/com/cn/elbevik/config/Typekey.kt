package com.cn.elbevik.config

/**
 * Each value is the constant name in lower case. keyValue is that string.
 */
enum class Typekey(val value: String) {
    SYSTEM_NOISE("system_noise"),    //系统公告
    CLOCK_RULES("clock_rules"),      //打卡规则
    CONVERT_RULES("convert_rules"), //兑换规则
    TRANSFER_RULES("transfer_rules"), //转赠规则
    USER_AGREEMENT("user_agreement"),  //用户协议
    PRIVACY_POLICY("privacy_policy"),  //隐私政策
    GROUP_TYPE("group_type"); //群类型


    val keyValue get() = value


}
