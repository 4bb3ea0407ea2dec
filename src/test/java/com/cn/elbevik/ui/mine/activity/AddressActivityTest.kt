/*
 * Drives the address list and edit screens under Robolectric against the backend that
 * MineScreens.start() brings up before each test. The first test creates an address through the
 * edit form and the region picker, then pauses and resumes the list to see it. The second turns
 * the picker's first wheel by reflection. The third seeds three addresses through the API and then
 * sets a default, deletes and chooses from the list rows. Rows are read from the RecyclerView's
 * attached children, so every check polls with waitUntil until the list has been filled.
 */
package com.cn.elbevik.ui.mine.activity

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.cn.elbevik.R
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.api
import com.cn.elbevik.ui.mine.MineScreens.body
import com.cn.elbevik.ui.mine.MineScreens.dialogText
import com.cn.elbevik.ui.mine.MineScreens.lastToast
import com.cn.elbevik.ui.mine.MineScreens.nextStarted
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitForToast
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** U12 and U13: add an address with the region picker; choose, set default and delete in the list. */
@RunWith(RobolectricTestRunner::class)
class AddressActivityTest {

    @Before
    fun setUp() = MineScreens.start()

    /**
     * Returns the row views the RecyclerView has attached at this moment, in screen order; it is
     * empty until the list's load has answered.
     */
    private fun rows(list: AddressActivity) = (0 until list.binding.rvAddress.childCount).map { list.binding.rvAddress.getChildAt(it) }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tvName)!!.text.toString()

    /**
     * Posts straight to the address endpoint without going through the edit screen; the phone has
     * 11 digits and isDefault is false, so any default comes only from a later tap.
     */
    private fun add(name: String, code: String) =
        api { onAddOrUpdateAddressData(body("""{"recipientName":"$name","recipientPhone":"13900000000","district_code":"$code","address":"一号","isDefault":false}""")) }

    @Test
    fun addressIsAddedWithTheRegionPicker() {
        val list = open(AddressActivity::class.java)
        // The empty-state view shows only after the list's first load has finished, so the create
        // button is not tapped before that.
        waitUntil("empty list") { list.get().binding.tvEmptyAddress.visibility == View.VISIBLE }
        tap(list.get().binding.stvCreateAddress)
        val edit = open<EditAddressActivity>(nextStarted()).get()
        edit.binding.etName.setText("张三")
        // A ten-digit phone is refused by the form itself with a toast, which lastToast can read
        // at once without waiting.
        edit.binding.etPhone.setText("1390000000")
        tap(edit.binding.stSaveAddress)
        assertEquals("请输入正确的收货人手机号码", lastToast())
        edit.binding.etPhone.setText("13900000000")
        tap(edit.binding.tvSelectAddress)
        waitUntil("region picker") { runCatching { dialogText("地址选择") }.isSuccess }
        // Confirming without turning any wheel takes each wheel's current entry, which the next
        // line shows as 北京市 东城区.
        tap(dialogText("确定"))
        assertEquals("北京市 东城区", edit.binding.tvSelectAddress.text.toString())
        edit.binding.etAddress.setText("长安街1号")
        tap(edit.binding.stSaveAddress)
        waitForToast("地址操作成功")
        assertTrue(edit.isFinishing)

        // The new address reaches the list only when the list reloads on resume, hence the pause
        // and resume.
        list.pause().resume()
        waitUntil("new address") { rows(list.get()).size == 1 }
        // The row's detail text runs the region parts and the street together with no separators,
        // unlike the picker's space-separated label.
        assertEquals("北京市北京市东城区长安街1号", rows(list.get())[0].findViewById<TextView>(R.id.tvDetailAddress)!!.text.toString())
    }

    @Test
    fun cityWithoutAreasIsPicked() {
        val edit = open(EditAddressActivity::class.java).get()
        tap(edit.binding.tvSelectAddress)
        waitUntil("region picker") { runCatching { dialogText("地址选择") }.isSuccess }
        // the province wheel (first of the row under the title bar) turned to 广东省, whose 东莞市 has no areas, as a fling ends
        val wheels = (dialogText("地址选择").parent.parent as ViewGroup).getChildAt(1) as ViewGroup
        // Passing true to the private setter notifies the picker's value-change listener, so the
        // dialog refills the later wheels as after a real scroll; the public setValue does not
        // notify.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheels.getChildAt(0), 2, true)
        tap(dialogText("确定"))
        // The trailing space is where the empty area part would go.
        assertEquals("广东省 东莞市 ", edit.binding.tvSelectAddress.text.toString())
    }

    @Test
    fun addressIsChosenMadeDefaultAndDeleted() {
        add("甲", "110101")
        add("乙", "330106")
        add("丙", "330203")
        val list = open(AddressActivity::class.java).get()
        waitUntil("three addresses") { rows(list).size == 3 }
        // Making 乙 the default reorders the list so that the default row comes first, which the
        // next wait checks.
        tap(rows(list).first { name(it) == "乙" }.findViewById(R.id.tvDefault)!!)
        waitUntil("乙 default first") { name(rows(list)[0]) == "乙" }

        tap(rows(list).first { name(it) == "甲" }.findViewById(R.id.tvBtnDelete)!!)
        // Deleting asks for confirmation in a dialog, and the row goes only after 确定.
        tap(dialogText("确定"))
        waitForToast("删除成功")
        waitUntil("two addresses") { rows(list).size == 2 }

        // Tapping the row body chooses that address and ends the list screen; the backend
        // afterwards reports 丙 as the single default, so choosing also replaces the default set
        // above.
        tap(rows(list).first { name(it) == "丙" })
        waitUntil("chosen") { list.isFinishing }
        assertEquals("丙", api { onMyAddressData() }.data.single { it.isDefault }.recipientName)

        val again = open(AddressActivity::class.java).get()
        // The title bar's back view finishes the screen.
        tap(again.binding.bar.topLeftView)
        assertTrue(again.isFinishing)
    }
}
