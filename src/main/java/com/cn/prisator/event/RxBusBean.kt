/*
 * The two shorter constructors set index to 0, and the first of them also sets anyBean to null.
 */
package com.cn.prisator.event

/** An RxBus event: id and sign tell what happened; index and anyBean carry its data. */
class RxBusBean(val id: Int, val sign: Int, val index: Int, val anyBean: Any?) {

    constructor(id: Int, sign: Int) : this(id, sign, 0, null)

    constructor(id: Int, sign: Int, anyBean: Any?) : this(id, sign, 0, anyBean)
}
