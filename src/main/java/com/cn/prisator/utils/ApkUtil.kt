/*
 * Reads the app's own PackageInfo through AppConfig.application, so AppConfig.init must have run
 * first. A null versionName becomes an empty string.
 */
package com.cn.prisator.utils

import android.content.pm.PackageInfo
import com.cn.prisator.config.AppConfig

object ApkUtil {

    fun getVersionName(): String = packageInfo().versionName ?: ""

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageInfo().versionCode

    private fun packageInfo(): PackageInfo =
        AppConfig.application.packageManager.getPackageInfo(AppConfig.application.packageName, 0)
}
