/*
 * Measures and empties the internal and external cache directories, skipping the external one when
 * it is unavailable.
 */
package com.cn.elbevik.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/** The app's cache: the internal and the external cache directories. */
object CleanDataUtils {

    /** Their size in megabytes, two decimals ("0.00"). */
    fun getTotalCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { size(it) }
        // For example, 1,572,864 bytes divided by 1,048,576 gives 1.50.
        return BigDecimal(bytes).divide(BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP).toPlainString()
    }

    fun clearAllCache(context: Context) {
        // Only the contents are deleted; the cache directories themselves remain.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun size(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
