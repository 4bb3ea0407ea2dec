/*
 * Checks the invite page for the user whose center data is saved first: the page shows the invite
 * code, draws the QR image once it is ready, and the copy row puts the code on the system
 * clipboard. The clipboard is read through the platform ClipboardManager, so the check covers what
 * other apps would paste.
 */
package com.cn.elbevik.ui.mine.activity

import android.content.ClipboardManager
import android.content.Context
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.ui.mine.MineScreens
import com.cn.elbevik.ui.mine.MineScreens.api
import com.cn.elbevik.ui.mine.MineScreens.open
import com.cn.elbevik.ui.mine.MineScreens.tap
import com.cn.elbevik.ui.mine.MineScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** U10: the invite page shows my code and the QR code of my invite link, and copies the code. */
@RunWith(RobolectricTestRunner::class)
class InvitePageActivityTest {

    @Test
    fun inviteCodeAndQrCodeAreShown() {
        MineScreens.start()
        // Saved before the page opens, so the page finds the user's data already stored when it
        // builds its views.
        UserManager.saveUserInfo(api { onMyCenterDataData() }.data) // as the mine tab does on load
        val page = open(InvitePageActivity::class.java).get()
        assertEquals("EV0001", page.binding.tvInviteCode.text.toString())
        // The QR image is set later than the code text, so the test polls for a drawable instead
        // of asserting at once.
        waitUntil("QR code") { page.binding.ivQrCode.drawable != null }
        tap(page.binding.llCopyCode)
        val clip = (page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("EV0001", clip.getItemAt(0).text.toString())
    }
}
