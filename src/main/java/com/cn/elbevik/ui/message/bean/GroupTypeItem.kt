package com.cn.elbevik.ui.message.bean

/**
 * 群类型数据
 */
data class GroupTypeItem(
    val checked_icon: String,
    val title: String,
    val un_checked_icon: String,
    var isSelect:Boolean=false,
    var type:Int
)
