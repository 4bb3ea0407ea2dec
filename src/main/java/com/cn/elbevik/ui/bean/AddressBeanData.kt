/*
 * Holds AddressItem entries as a mutable list. Every override below only calls the ArrayList
 * version, so lookups and removals behave exactly as in ArrayList, including matching elements by
 * equals.
 */
package com.cn.elbevik.ui.bean

class AddressBeanData: ArrayList<AddressItem>() {
    public override fun contains(element: AddressItem): Boolean {
        return super.contains(element)
    }

    public override val size: Int
        public get() = super.size

    public override fun indexOf(element: AddressItem): Int {
        return super.indexOf(element)
    }

    public override fun lastIndexOf(element: AddressItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Matching uses data-class equality, so an item with identical fields counts as the same
     * element, and only its first occurrence is removed.
     */
    public override fun remove(element: AddressItem): Boolean {
        return super.remove(element)
    }

    public override fun removeAt(index: Int): AddressItem {
        return super.removeAt(index)
    }
}
