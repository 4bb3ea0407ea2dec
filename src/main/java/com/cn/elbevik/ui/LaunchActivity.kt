/*
 * Shows the splash screen, waits one second on the main looper, then picks the next screen from
 * the stored login flag and closes itself. The pending step is cancelled in onDestroy.
 */
package com.cn.elbevik.ui

import android.os.Handler
import android.os.Looper
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.databinding.ActivityLaunchBinding
import com.cn.elbevik.ui.login.LoginActivity
import com.cn.elbevik.ui.main.MainActivity

/** The splash screen: after a moment it fades into MainActivity, or LoginActivity when nobody is logged in. */
class LaunchActivity : BaseVMActivity<LaunchViewModel, ActivityLaunchBinding>() {

    /**
     * Only the stored string "1" counts as logged in, so the empty default sends the user to
     * LoginActivity.
     */
    private val isLogin by Preference(HttpConstant.APP_IS_LOGIN, "")
    private val handler = Handler(Looper.getMainLooper())

    override fun attachLayoutRes() = R.layout.activity_launch

    override fun attachVMClass() = LaunchViewModel::class.java

    override fun initView() {
        // Posting to the main looper runs the navigation on the UI thread, 1000 ms after initView.
        handler.postDelayed({
            startActivity(if (isLogin == "1") MainActivity::class.java else LoginActivity::class.java)
            // This must come right after startActivity to apply the fades to that transition.
            overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out)
            // Finishing here means Back from the next screen does not come back to the splash.
            finish()
        }, 1000)
    }

    override fun onDestroy() {
        // Clearing every callback cancels the pending navigation if the screen is closed within
        // the second, so no later screen opens after leaving.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
