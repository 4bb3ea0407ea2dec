/*
 * Immutable data class of eight non-null String fields, compared by value.
 */
package com.cn.elbevik.ui.mine.bean

data class AuthInfoVO(
    val address: String,
    val birthday: String,
    val description: String,
    val idCard: String,
    val mobile: String,
    val name: String,
    val res: String,
    val sex: String,
)
