/*
 * Checks the two tabs of the exchange screen for the seed user: exchanging vouchers into cards
 * less a fee, and giving cards to another registered user's phone. Both go through the
 * pay-password popup and then wait for the toast and the reloaded balances, so the amounts before
 * and after can be traced.
 */
package com.cn.elbevik.ui.mall.activity

import android.widget.EditText
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.MallScreens
import com.cn.elbevik.ui.mall.MallScreens.api
import com.cn.elbevik.ui.mall.MallScreens.inPopup
import com.cn.elbevik.ui.mall.MallScreens.lastToast
import com.cn.elbevik.ui.mall.MallScreens.tap
import com.cn.elbevik.ui.mall.MallScreens.waitForToast
import com.cn.elbevik.ui.mall.MallScreens.waitUntil
import com.cn.elbevik.ui.mall.fragment.ExchangeCardFragment
import com.cn.elbevik.ui.mall.fragment.ExchangeForwardFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** M9 (tab 兑换) and M10 (tab 转赠). */
@RunWith(RobolectricTestRunner::class)
class ExchangeActivityTest {

    @Before
    fun setUp() = MallScreens.signedIn()

    /**
     * The popup opens after the tap's click handling, and inPopup throws until it exists, so the
     * test waits for its field first.
     */
    private fun payWith(password: String) {
        waitUntil("pay password popup") { runCatching { inPopup<EditText>(R.id.etPwd) }.isSuccess }
        inPopup<EditText>(R.id.etPwd).setText(password)
        tap(inPopup(R.id.tvBtnNext))
    }

    @Test
    fun vouchersAreExchangedForCardsLessTheFee() {
        val activity = MallScreens.exchange()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ExchangeCardFragment>().single()
        waitUntil("balances") { page.binding.consumerVoucher.text.toString() == "500.00" }
        tap(page.binding.btnNext)
        assertEquals("请输入您要兑换的数量", lastToast())

        page.binding.etNum.setText(".") // a leading point reads as 0.
        assertEquals("0.", page.binding.etNum.text.toString())
        page.binding.etNum.setText("100")
        // 100 with a 5.00 fee leaves 95.00, a 5% rate.
        assertEquals("5.00", page.binding.upFeeStr.text.toString())
        assertEquals("95.00", page.binding.tvActualReceipt.text.toString())
        tap(page.binding.btnNext)
        payWith("123456")
        waitForToast("兑换成功")
        // Cards rise from 200.00 by the 95.00 received to 295.00, and vouchers fall from 500.00 by
        // the 100 exchanged to 400.00.
        waitUntil("new balances") { page.binding.consumerCard.text.toString() == "295.00" }
        assertEquals("400.00", page.binding.consumerVoucher.text.toString())
    }

    @Test
    fun cardsAreGivenToAnotherUsersPhone() {
        MallScreens.register("13900000009")
        val activity = MallScreens.exchange()
        // Setting the pager item selects the give tab so its fragment is created.
        activity.binding.vpOrder.currentItem = 1
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ExchangeForwardFragment>().single()
        waitUntil("balance") { page.binding.tvBalance.text.toString() == "200.00" }
        page.binding.etNum.setText(".")
        assertEquals("0.", page.binding.etNum.text.toString())
        page.binding.etNum.setText("12.5")
        assertEquals("2%", page.binding.feeStr.text.toString())
        val shown = page.binding.tvActualReceipt.text.toString()
        // 12.5 less 2% is 12.5 × 0.98 = 12.250, shown with three decimals.
        assertEquals("12.250", shown)
        tap(page.binding.btnNext)
        assertEquals("请输入转赠对方的手机号", lastToast())

        page.binding.etPhone.setText("13900000009")
        tap(page.binding.btnNext)
        payWith("123456")
        waitForToast("转赠成功")
        // The sender pays the full amount: 200.00 − 12.50 = 187.50.
        waitUntil("new balance") { page.binding.tvBalance.text.toString() == "187.50" }
        MallScreens.signIn("13900000009", "123456")
        // compareTo ignores scale, so 12.250 matches the recipient's card balance however many
        // decimals the server returns.
        assertEquals(0, BigDecimal(shown).compareTo(BigDecimal(api { onExchangePageData() }.data.consumerCard)))
    }
}
