/*
 * Persists the signed-in user's data in the default MMKV instance under four keys: user id, the
 * last shown notice id, the notice text and the user info stored as Gson JSON. String getters
 * return an empty string when a key is missing. loginOut removes all four keys, after which those
 * getters return empty strings.
 */
package com.cn.elbevik.config

import com.cn.elbevik.ui.mine.bean.UserInfoBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object UserManager {
    private const val SP_USER_INFO = "sp_user_info"
    private const val USER_ID = "userID"
    private const val APP_IS_VERSION = "IS_VERSION"
    private const val APP_NOTIE = "Notice"

    fun loginOut() {
        MMKV.defaultMMKV().removeValuesForKeys(
            arrayOf(
                SP_USER_INFO,
                USER_ID,
                APP_IS_VERSION,
                APP_NOTIE
            )
        )

    }
    /**
     * 用户ID
     */
    var userId: String
        get() = MMKV.defaultMMKV().decodeString(USER_ID, "") ?: ""
        set(id) {
            MMKV.defaultMMKV().encode(USER_ID, id)
        }


    /**
     * 弹窗版本id
     */
    var shownNoticeId: String
        get() = MMKV.defaultMMKV().decodeString(APP_IS_VERSION, "") ?: ""
        set(id) {
            MMKV.defaultMMKV().encode(APP_IS_VERSION, id)
        }


    /**
     * 应用弹窗公告
     */
    var appNotice: String
        get() = MMKV.defaultMMKV().decodeString(APP_NOTIE, "") ?: ""
        set(notice) {
            MMKV.defaultMMKV().encode(APP_NOTIE, notice)
        }


    /**
     * 保存用户信息
     */
    fun saveUserInfo(userInfo: UserInfoBean?) {
        // A null argument leaves the stored info unchanged rather than clearing it.
        if (userInfo == null) return
        val userInfoToJson = Gson().toJson(userInfo)
        val oldUserInfoJson = MMKV.defaultMMKV().decodeString(SP_USER_INFO, "") ?: ""
        // Skips the write when the new JSON matches what is stored.
        if (userInfoToJson == oldUserInfoJson) {
            return
        }
        MMKV.defaultMMKV().encode(SP_USER_INFO, userInfoToJson)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfoBean? {
        val result = MMKV.defaultMMKV().decodeString(SP_USER_INFO, "") ?: ""
        return try {
            // Missing data gives an empty string, which Gson turns into null; malformed JSON
            // throws and is caught, also giving null.
            Gson().fromJson(result, UserInfoBean::class.java)
        } catch (e: Exception) {
            null
        }
    }


}
