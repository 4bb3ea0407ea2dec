/*
 * Holds the Application and an ActivityManager that is registered for lifecycle callbacks. init
 * must run before anything reads application, which is lateinit.
 */
package com.cn.prisator.config

import android.app.Application

object AppConfig {

    lateinit var application: Application

    /** The started activities, kept from AppConfig.init on. */
    var activityManager: ActivityManager? = null

    fun init(app: Application) {
        application = app
        activityManager = ActivityManager().also { app.registerActivityLifecycleCallbacks(it) }
    }
}
