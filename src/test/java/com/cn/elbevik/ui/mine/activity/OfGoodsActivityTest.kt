/*
 * Applies for a return or exchange on a received order, attaching photos chosen through a picker
 * whose result the test supplies. The first test picks two small files, submits and checks that
 * the order moves to the other list and that each stored URL serves back the bytes of its file.
 * The second picks a file that does not exist, so the upload fails, the screen stays open and the
 * order keeps its status. pick resets the picker's double-tap guard before every use, so it can be
 * called more than once in a test.
 */
package com.cn.elbevik.ui.mine.activity

import android.app.Activity
import android.content.Intent
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.api
import com.cn.elbevik.ui.mine.MineScreens.body
import com.cn.elbevik.ui.mine.MineScreens.dialogRow
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.received
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitForToast
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** U6: apply for a return or exchange with proof photos uploaded through OSS. */
@RunWith(RobolectricTestRunner::class)
class OfGoodsActivityTest {

    @Before
    fun setUp() = MineScreens.start()

    /**
     * Opens the application screen for the order id given in the "oid" extra.
     */
    private fun openFor(oid: String) = open(OfGoodsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OfGoodsActivity::class.java).putExtra("oid", oid)).get()

    /** Taps the add tile and hands the picker's answer back as PictureSelector does. */
    private fun pick(activity: OfGoodsActivity, vararg paths: String) {
        // PictureSelector ignores a second open within 600 ms of uptime; the test clock starts near 0
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, -1000L)
        // The add tile is always the last child, so it is there once the photo list has been laid
        // out.
        MineScreens.waitUntil("add tile") { activity.binding.rvListPic.childCount > 0 }
        tap(activity.binding.rvListPic.getChildAt(activity.binding.rvListPic.childCount - 1))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(188, picker.requestCode)
        // Each path becomes a PNG LocalMedia with path and realPath both set to the same file.
        val picked = ArrayList(paths.map { LocalMedia().apply { path = it; realPath = it; mimeType = "image/png" } })
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        // One tile per picked photo plus the add tile, so two photos give three children.
        MineScreens.waitUntil("photos shown") { activity.binding.rvListPic.childCount == paths.size + 1 }
    }

    @Test
    fun exchangeIsAppliedWithPhotosOnOss() {
        val oid = received()
        val activity = openFor(oid)
        tap(activity.binding.llBtnType)
        tap(dialogRow("换货"))
        assertEquals("换货", activity.binding.tvType.text.toString())
        // The spaces around the reason do not block the application, as the success toast below
        // shows.
        activity.binding.reason.setText(" 尺码不对 ")
        // Each file's second byte is its number n, so an uploaded copy can be matched to its file:
        // proof1 holds 9, 1 and proof2 holds 9, 2.
        val photos = (1..2).map { n -> File(activity.cacheDir, "proof$n.png").apply { writeBytes(byteArrayOf(9, n.toByte())) } }
        pick(activity, *photos.map { it.path }.toTypedArray())

        tap(activity.binding.tvBtnSub)
        waitForToast("申请成功,等待审核")
        assertTrue(activity.isFinishing)
        // After the application, the type-4 query returns this order alone.
        val order = api { onOrderListData(body("""{"current":1,"size":10,"type":4}""")) }.data.records.single()
        assertEquals(9, order.status)
        @Suppress("UNCHECKED_CAST")
        val urls = OfGoodsActivity::class.java.getDeclaredField("picUrlList").apply { isAccessible = true }.get(activity) as List<String>
        // Uploads may finish in any order, so the downloaded contents are sorted by their second
        // byte before they are compared.
        assertEquals(listOf(listOf<Byte>(9, 1), listOf<Byte>(9, 2)), urls.map { URL(it).readBytes().toList() }.sortedBy { it[1] })
    }

    @Test
    fun failedUploadIsToldAndNothingIsApplied() {
        val oid = received()
        val activity = openFor(oid)
        // This file is never written, so its upload fails.
        pick(activity, File(activity.cacheDir, "gone.png").path)
        tap(activity.binding.tvBtnSub)
        waitForToast("上传失败，请重试...")
        assertFalse(activity.isFinishing)
        // The order is still the only one in the type-3 list and its status is unchanged.
        assertEquals(3, api { onOrderListData(body("""{"current":1,"size":10,"type":3}""")) }.data.records.single().status)
    }
}
