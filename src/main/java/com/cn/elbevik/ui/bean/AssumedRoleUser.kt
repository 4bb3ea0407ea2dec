/*
 * Role identity (arn and role id) nested inside OssDataBean next to its Credentials.
 */
package com.cn.elbevik.ui.bean

data class AssumedRoleUser(
    val arn: String,
    val assumedRoleId: String
)
