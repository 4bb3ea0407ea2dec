/*
 * Release info: download URL, force flag, update notes, version code and version name.
 */
package com.cn.elbevik.ui.bean

data class AppVersionDataBean(
    val downloadUrl: String,
    val isForce: Int,
    val updateContent: String,
    val versionCode: Int,
    val versionName: String
)
