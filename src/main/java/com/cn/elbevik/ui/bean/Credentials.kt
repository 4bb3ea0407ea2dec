/*
 * Access key, secret and security token, with the expiration kept as a plain string.
 */
package com.cn.elbevik.ui.bean

data class Credentials(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String
)
