/*
 * A property delegate in which every read and write goes straight to the preferences file
 * FILE_NAME, with no caching, so delegates with the same name see each other's writes. T must be
 * String, because both the default and each written value are cast to String.
 */
package com.cn.prisator.utils

import android.content.Context
import com.cn.prisator.config.AppConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String value kept in the app's shared preferences under [name]. */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    private val prefs get() = AppConfig.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        prefs.getString(name, default as String) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().putString(name, value as String).apply()
    }

    companion object {
        const val FILE_NAME = "prisator"
    }
}
