/*
 * Middle level of the region tree: nests ChildrenX entries, and the picker labels it by name.
 */
package com.cn.elbevik.ui.bean

import com.contrarywind.interfaces.IPickerViewData

data class Children(
    val children: List<ChildrenX>,
    val code: String,
    val name: String,
    val parentCode: String,
    val regionLevel: Int
): IPickerViewData {
    override fun getPickerViewText(): String  =  name
}
