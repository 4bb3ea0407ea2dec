/*
 * Pairs a mutable title with an isCheck flag that defaults to false.
 */
package com.cn.elbevik.ui.mall.bean

data class StrDataBean(
    var title: String,
    var isCheck: Boolean=false
)
