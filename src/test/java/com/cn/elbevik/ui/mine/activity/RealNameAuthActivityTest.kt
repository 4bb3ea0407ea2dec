/*
 * Walks the real-name form from the unverified state through the name and ID-number checks to a
 * successful verification. It then checks that the verified panel replaces the form and shows the
 * name and ID number.
 */
package com.cn.elbevik.ui.mine.activity

import android.view.View
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.lastToast
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitForToast
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** U11: real-name authentication with its input checks. */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthActivityTest {

    @Test
    fun nameIdAndPhoneAreVerified() {
        MineScreens.start()
        val page = open(RealNameAuthActivity::class.java).get()
        // The page shows the form only after it learns the user is not verified, so the test waits
        // for that panel before tapping.
        waitUntil("not verified") { page.binding.llYes.visibility == View.GONE && page.binding.llNo.visibility == View.VISIBLE }
        tap(page.binding.btnNext)
        // With every field empty, the name is the first thing checked.
        assertEquals("请输入姓名", lastToast())
        page.binding.etName.setText("张三")
        // Seventeen digits are refused as an ID number; the eighteen-digit number below is
        // accepted.
        page.binding.etIdCard.setText("11010119900101123")
        page.binding.etPhone.setText("13900000000")
        tap(page.binding.btnNext)
        assertEquals("请输入正确身份证号", lastToast())
        page.binding.etIdCard.setText("110101199001011234")
        tap(page.binding.btnNext)
        waitForToast("认证成功")
        waitUntil("verified panel") { page.binding.llYes.visibility == View.VISIBLE && page.binding.llNo.visibility == View.GONE }
        assertEquals(View.GONE, page.binding.llNo.visibility)
        // The verified panel puts the name in brackets, with spaces inside them, after the success
        // text.
        assertEquals("认证成功 ( 张三 )", page.binding.tvName.text.toString())
        assertEquals("110101199001011234", page.binding.idcard.text.toString())
    }
}
