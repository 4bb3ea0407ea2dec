/*
 * Icon and name stay fixed; count is mutable and defaults to zero.
 */
package com.cn.elbevik.ui.mine.bean

data class LocalOrderMenuBean(
    val icon: Int,
    val name: String,
    var count: Int = 0
)
