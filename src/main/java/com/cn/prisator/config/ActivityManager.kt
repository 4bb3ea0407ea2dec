/*
 * Tracks live activities through lifecycle callbacks once registered with the Application, adding
 * each one on create and removing it on destroy.
 */
package com.cn.prisator.config

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's live activities, in the order they were created. */
class ActivityManager : Application.ActivityLifecycleCallbacks {

    /**
     * Holds each activity until its onActivityDestroyed.
     */
    private val activities = mutableListOf<Activity>()

    /** Finishes every live activity that is not of [cls]. */
    fun popAllActivityExceptOne(cls: Class<*>) {
        // The match is on the exact class. filter copies the list first, so destroy callbacks that
        // remove entries cannot disturb the loop.
        activities.filter { it.javaClass != cls }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
