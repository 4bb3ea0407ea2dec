/*
 * Top level of a three-level region tree: each item nests its Children, and the picker labels it
 * by name.
 */
package com.cn.elbevik.ui.bean

import com.contrarywind.interfaces.IPickerViewData

data class AddressItem(
    val children: List<Children>,
    val code: String,
    val name: String,
    val parentCode: String,
    val regionLevel: Int
): IPickerViewData {
    override fun getPickerViewText(): String  =  name
}
