/*
 * Small helpers for dp conversion and for joining strings. dp2px adds 0.5 so that an integer cast
 * rounds: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.cn.elbevik.utils

import com.cn.prisator.config.AppConfig

object StringUtil {

    /** [dpValue] dp in pixels on this screen. */
    fun dp2px(dpValue: Float): Float = dpValue * AppConfig.application.resources.displayMetrics.density + 0.5f

    /** The items joined by commas: "a,b,c". */
    fun convertListToString(list: List<String>): String = list.joinToString(",")

    /** The items joined by spaces: "a b c". */
    fun convertListToStringSpace(list: List<String>): StringBuilder = StringBuilder(list.joinToString(" "))
}
