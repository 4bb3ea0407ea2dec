/*
 * Immutable pairing of an Int icon and a String name.
 */
package com.cn.elbevik.ui.mine.bean

data class LocalCommonMenuBean(
    val icon: Int,
    val name: String
)
