/*
 * A TextWatcher that rewrites the field after each change, so an amount keeps a single decimal
 * point and a limited fraction; text without a point is left untouched.
 */
package com.cn.elbevik.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Keeps a decimal amount in [et] to one point and at most [setInputNum] digits after it. */
class OnlyOneEditText(private val et: EditText) : TextWatcher {

    private var inputNum = 2

    fun setInputNum(num: Int): OnlyOneEditText {
        inputNum = num
        return this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val dot = text.indexOf('.')
        if (dot < 0) return
        var fixed = text.substring(0, dot + 1) + text.substring(dot + 1).replace(".", "")
        // With two places, "1.2.34" becomes "1.234" and then "1.23"; ".567" becomes ".56" and then
        // "0.56".
        if (fixed.length - dot - 1 > inputNum) fixed = fixed.substring(0, dot + 1 + inputNum)
        if (dot == 0) fixed = "0$fixed"
        // Comparing first stops the loop, because setText calls this watcher again.
        if (fixed != text) {
            et.setText(fixed)
            et.setSelection(fixed.length)
        }
    }
}
