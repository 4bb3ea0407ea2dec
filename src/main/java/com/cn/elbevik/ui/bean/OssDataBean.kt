/*
 * Groups bucket, host, path and request id with the AssumedRoleUser and Credentials objects it
 * holds.
 */
package com.cn.elbevik.ui.bean

data class OssDataBean(
    val assumedRoleUser: AssumedRoleUser,
    val bucket: String,
    val credentials: Credentials,
    val host: String,
    val path: String,
    val requestId: String
)
