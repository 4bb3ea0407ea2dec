/*
 * Holds one store record; only id, ownerName, storeName, userId and userName are typed String, and
 * every other field is Any.
 */
package com.cn.elbevik.ui.mall.bean

/**
 * All fields are read-only, and unlike ProductsSku this class is not Serializable.
 */
data class StoresInfo(
    val address: Any,
    val cityCode: Any,
    val cityName: Any,
    val createTime: Any,
    val districtCode: Any,
    val districtName: Any,
    val id: String,
    val isDeleted: Any,
    val logo: Any,
    val openingDate: Any,
    val ownerName: String,
    val phone: Any,
    val stateCode: Any,
    val stateName: Any,
    val status: Any,
    val storeName: String,
    val updateTime: Any,
    val userId: String,
    val userName: String
)
