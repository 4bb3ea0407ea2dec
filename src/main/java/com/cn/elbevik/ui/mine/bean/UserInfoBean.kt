/*
 * Holds a user's profile, invite details, consumption totals and order badge as one serializable
 * value.
 */
package com.cn.elbevik.ui.mine.bean

import java.io.Serializable

/**
 * Java serialization also requires the OrderBadge type to be serializable.
 */
data class UserInfoBean(
    val avatar: String,
    val code: String,
    val directNum: Int,
    val mobile: String,
    val nickname: String,
    val orderBadge: OrderBadge,
    val totalConsumeCoupon: String,
    val userId: String,
    val totalConsumeCard: String,
    val inviteUrl: String
):Serializable
