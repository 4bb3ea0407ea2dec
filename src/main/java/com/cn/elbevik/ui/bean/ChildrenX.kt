/*
 * Lowest region level: children is typed Any, so the tree holds no typed level beneath it, and the
 * picker shows name.
 */
package com.cn.elbevik.ui.bean

import com.contrarywind.interfaces.IPickerViewData

data class ChildrenX(
    val children: Any,
    val code: String,
    val name: String,
    val parentCode: String,
    val regionLevel: Int
): IPickerViewData{
    override fun getPickerViewText(): String  =  name
}
