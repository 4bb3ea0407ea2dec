package com.cn.elbevik.ui.mall.bean

/** One name/value row of the exchange page's info list. */
data class InfoBean(val key: String, val value: String)
