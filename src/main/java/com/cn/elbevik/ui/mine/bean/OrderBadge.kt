/*
 * Order counts per status as Ints, Serializable so Java serialization can carry it.
 */
package com.cn.elbevik.ui.mine.bean

import java.io.Serializable

data class OrderBadge(
    val received: Int,
    val refund: Int,
    val waitPay: Int,
    val waitReceive: Int,
    val waitSend: Int
): Serializable
