/*
 * Immutable card record that mixes integer counters and periods with String-typed values, an id
 * and a button label.
 */
package com.cn.elbevik.ui.mall.bean

data class CardDataBean(
    val maxHold: Int,
    val hold: Int,
    val consumerVoucher: String,
    val contributionValue:String,
    val firstJhValue:String,
    val forgetClockPeriod: Int,
    val forgetClockPeriodMax: Int,
    val id: String,
    val makeUpClockNum: Int,
    val name: String,
    val outputPeriod: Int,
    val outputPeriodLeft: Int,
    val outputValue: String,
    val outputValueAlready: String,
    val status: Int,
    val button:String
)
