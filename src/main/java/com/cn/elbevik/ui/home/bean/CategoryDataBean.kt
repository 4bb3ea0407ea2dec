/*
 * Holds one category record; updateTime is typed Any, so it accepts any value type.
 */
package com.cn.elbevik.ui.home.bean

data class CategoryDataBean(
    val createTime: String,
    val description: String,
    val id: String,
    val isDeleted: Int,
    val name: String,
    val updateTime: Any,
    val imageUrl: String
)
