/*
 * Hosts VersionFragment inside a centered XPopup dialog. onCreate adds the fragment to the popup's
 * flContainer through the activity's fragment manager. It wires the fragment's close button to
 * call the caller's listener and then dismiss the popup.
 */
package com.cn.elbevik.ui.version

import com.cn.elbevik.R
import com.cn.elbevik.ui.bean.AppVersionDataBean
import com.lxj.xpopup.core.CenterPopupView
import androidx.appcompat.app.AppCompatActivity

class VersionPopView(private val mContext: AppCompatActivity, private val mSysBean: AppVersionDataBean) :
    CenterPopupView(mContext) {
    private var onCloseDismiss: (() -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_version
    }

    override fun onCreate() {
        super.onCreate()
        mContext.supportFragmentManager.beginTransaction().apply {
            val versionDialog = VersionFragment.newInstance(mSysBean)
            add(R.id.flContainer, versionDialog)
            commit()
            versionDialog.setOnDismissListener {
                onCloseDismiss?.invoke()
                this@VersionPopView.dismiss()
            }
        }
    }

    /**
     * Optional; when it is unset, closing the fragment still dismisses the popup.
     */
    fun setOnCloseDismiss(listener: () -> Unit) {
        this.onCloseDismiss = listener
    }

}
