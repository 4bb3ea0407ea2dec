/*
 * Shows an app update prompt inside a fragment: the version name and HTML release notes come from
 * the AppVersionDataBean handed to newInstance. The confirm button downloads the APK through
 * InstallUtils. One shared downloadCallBack drives the progress bar, and on completion it stores
 * the file path and starts installation. The install button reuses that stored path, or downloads
 * again when there is none. The close button only fires the listener set through
 * setOnDismissListener.
 */
package com.cn.elbevik.ui.version

import android.os.Bundle
import android.view.View
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.cn.elbevik.databinding.FragmentPwVersionBinding
import com.cn.elbevik.ui.bean.AppVersionDataBean
import com.maning.updatelibrary.InstallUtils
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileInputStream

class VersionFragment :
    BaseVMFragment<VersionViewModel, FragmentPwVersionBinding>(R.layout.fragment_pw_version) {

    companion object {
        /**
         * Stores the bean on the new instance before it is attached. initView and the click
         * handlers read it and do nothing while it is null.
         */
        fun newInstance(sysBean: AppVersionDataBean): VersionFragment {
            val frg = VersionFragment()
            frg.sysBean = sysBean
            return frg
        }
    }

    /**
     * Set by the hosting popup and invoked only from the close button. A null value makes that
     * button do nothing.
     */
    private var dismiss: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        this.dismiss = listener
    }

    /**
     * Resolved once when the fragment object is built, so every download and install uses
     * whichever activity was on top at that moment.
     */
    private val activity = ActivityUtils.getTopActivity() as AppCompatActivity
    private var sysBean: AppVersionDataBean? = null
    /**
     * Null until onComplete stores the downloaded file path. The install button uses it to choose
     * between installing and downloading again.
     */
    private var apkDownloadPath: String? = null
    /**
     * Built in initCallBack, and this same instance is passed to every download started by either
     * button.
     */
    private var downloadCallBack: InstallUtils.DownloadCallBack? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Creates downloadCallBack first, so it already exists when a button starts a download.
        initCallBack()
        sysBean?.let { mSysBean ->
            binding.tvEdition.text = "更新版本 ${mSysBean.versionName}"
            // The release notes are rendered as static HTML with scripting, file access and zoom
            // all turned off.
            binding.webView.settings.apply {
                javaScriptEnabled = false
                allowFileAccess = false
                setSupportZoom(false)
                setBuiltInZoomControls(false)
                setDisplayZoomControls(false)
            }
            binding.webView.loadData(mSysBean.updateContent, "text/html", "UTF-8")

            // When isForce is 1, the close button is hidden so the prompt cannot be dismissed; any
            // other value shows it. Both branches show the confirm button and hide the progress
            // row.
            if (mSysBean.isForce == 1) {//强制更新
                binding.tvSure.visibility = View.VISIBLE
                binding.llPb.visibility = View.GONE
                binding.imgSureNo.visibility = View.GONE
            } else {
                binding.tvSure.visibility = View.VISIBLE
                binding.llPb.visibility = View.GONE
                binding.imgSureNo.visibility = View.VISIBLE
            }
            loge("下载链接=${mSysBean.downloadUrl}")
        }
    }

    override fun lazyLoad() {
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.imgSureNo.setSingleClickListener {
            dismiss?.invoke()
        }
        // Swaps the confirm button for the progress row, then starts a download whose progress and
        // result arrive through downloadCallBack.
        binding.tvSure.setSingleClickListener {
            sysBean?.let {
                binding.tvSure.visibility = View.GONE
                binding.llPb.visibility = View.VISIBLE
                InstallUtils.with(activity)
                    .setApkUrl(it.downloadUrl)
                    .setCallBack(downloadCallBack)
                    .startDownload()
            }
        }
        binding.tvInstall.setSingleClickListener {
            sysBean?.let {
                this@VersionFragment.loge("安装地址==$apkDownloadPath")
                // A null or empty path means no download has completed yet, so this downloads
                // again instead of installing.
                if (TextUtils.isEmpty(apkDownloadPath)) {
                    InstallUtils.with(activity)
                        .setApkUrl(it.downloadUrl)
                        .setCallBack(downloadCallBack)
                        .startDownload()
                } else {
                    installApk(apkDownloadPath!!)
                }
            }
        }
    }

    private fun initCallBack() {
        downloadCallBack = object : InstallUtils.DownloadCallBack {
            override fun onStart() {
                binding.tvProgress.text = "0 %"
            }

            // Records the path before installing, so a later tap on the install button can retry
            // the install without downloading. The view changes afterwards reveal that install
            // button.
            override fun onComplete(path: String) {
                getFileSizes(File(path))
                apkDownloadPath = path
                binding.tvProgress.text = "100 %"
                installApk(apkDownloadPath!!)
                binding.tvSure.visibility = View.GONE
                binding.llPb.visibility = View.GONE
                binding.tvInstall.visibility = View.VISIBLE
            }

            override fun onLoading(total: Long, current: Long) {
                // Whole percent by integer division; for example, 512 of 2048 bytes gives 25.
                val progress = (current * 100 / total).toInt()
                binding.tvProgress.text = "$progress %"
                binding.pbVoteOne.progress = progress
            }

            // Restores the confirm button, relabelled for retry, so the next tap starts a new
            // download.
            override fun onFail(e: Exception) {
                binding.tvSure.visibility = View.VISIBLE
                binding.tvSure.text = "重新下载"
                binding.llPb.visibility = View.GONE
            }

            override fun cancle() {
            }
        }
    }

    private fun installApk(apkFilePath: String) {
        InstallUtils.installAPK(
            activity,
            apkFilePath,
            object : InstallUtils.InstallCallBack {
                override fun onSuccess() {
                    showToast("正在安装程序")
                }

                // An install failure resets the same views as a download failure does.
                override fun onFail(e: Exception) {
                    binding.tvSure.visibility = View.VISIBLE
                    binding.tvSure.text = "重新下载"
                    binding.llPb.visibility = View.GONE
                }

            }
        )
    }

    /**
     * Returns 0 when the file is missing or reading it throws. Otherwise it returns the byte count
     * reported by FileInputStream.available.
     */
    fun getFileSizes(f: File): Long {
        var size: Long = 0
        try {
            if (f.exists()) {
                val fis = FileInputStream(f)
                size = fis.available().toLong()
                fis.close()
            }
        } catch (e: Exception) {
        }
        return size
    }

    /**
     * Tells the base class which view model type to create for this fragment.
     */
    override fun attachVMClass(): Class<VersionViewModel> {
        return VersionViewModel::class.java
    }

}
