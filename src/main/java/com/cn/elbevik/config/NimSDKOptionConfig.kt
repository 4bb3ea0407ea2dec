/*
 * Builds the SDKOptions that App hands to IMKitClient.init: the app key, a storage root for
 * images, files and logs, async initialisation, read receipts and unread-count flags, and a
 * default mix-push config. Thumbnail size comes from display width times 0.592, so a
 * 1080-pixel-wide screen gives 639.
 */
package com.cn.elbevik.config

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.yunxin.kit.common.utils.ScreenUtils
import java.io.IOException

object NimSDKOptionConfig{
    fun getSDKOptions(context: Context?, appKey: String?): SDKOptions {
        val options = SDKOptions()

        // appKey
        options.appKey = appKey

        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath =
            if (context != null) getAppCacheDir(context) else null

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true

        // 设置缩略图的大小，替代SDK内部的默认大小
        options.thumbnailSize = (ScreenUtils.getDisplayWidth() * 0.592).toInt()
        // 在线多端同步未读数
        options.sessionReadAck = true

        options.animatedImageThumbnailEnabled = true
        // 采用异步加载SDK，防止主线程阻塞
        options.asyncInitSDK = true
        options.reducedIM = false
        // sdk初始化时不校验 mainfest 配置
        options.checkManifestConfig = false
        // 群信息回执开关
        options.enableTeamMsgAck = true
        options.enableFcs = false
        // 未读数是否忽略掉消息撤回消息
        options.shouldConsiderRevokedMessageUnreadCount = true
        options.notifyStickTopSession = true
        // 混合推送配置项
        options.mixPushConfig = buildMixPushConfig()
        options.shouldConsiderRevokedMessageUnreadCount = true

        return options
    }

    /**
     * 配置APP保存图片/语音/文件/log等数据的目录
     * 优先使用应用的外部缓存目录
     */
    fun getAppCacheDir(context: Context): String {
        var storageRootPath: String? = null
        try {
            // canonicalPath can throw IOException; the catch then leaves the path null so the
            // fallback below applies.
            storageRootPath = if (context.externalCacheDir != null) {
                context.externalCacheDir!!.canonicalPath
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Null or empty paths fall back to the external storage root joined with the package name.
        if (TextUtils.isEmpty(storageRootPath)) {
            storageRootPath =
                Environment.getExternalStorageDirectory().toString() + "/" + context.packageName
        }
        // The assertion holds because every path through the fallback assigns a non-null string.
        return storageRootPath!!
    }

    /**
     * Returns a MixPushConfig with no fields set.
     */
    private fun buildMixPushConfig(): MixPushConfig? {
        return MixPushConfig()
    }
}
