/*
 * A mutable list of GroupTypeItem entries whose overrides only forward to ArrayList, so it behaves
 * exactly like a plain ArrayList.
 */
package com.cn.elbevik.ui.message.bean

class GroupTypeList() : ArrayList<GroupTypeItem>() {
    /**
     * Matching uses data class equality over every field, so an item whose isSelect has changed no
     * longer matches.
     */
    override fun contains(element: GroupTypeItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: GroupTypeItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GroupTypeItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: GroupTypeItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): GroupTypeItem {
        return super.removeAt(index)
    }
}
