/*
 * Builds an Alibaba Cloud OSS client from short-lived STS credentials with a default
 * ClientConfiguration. It passes the application context, so the client does not hold on to a
 * caller's activity.
 */
package com.cn.elbevik.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider

object OssUpUtils {

    /** An OSS client for [endpoint] signed with the temporary STS credentials from v1/oss/sts. */
    fun ossConfig(context: Context, endpoint: String, accKey: String, accSec: String, token: String): OSS =
        OSSClient(context.applicationContext, endpoint, OSSStsTokenCredentialProvider(accKey, accSec, token), ClientConfiguration())
}
