/*
 * Shows the signed-in user's invite code and a QR code for their invite link, and lets them copy
 * either or save the page as an image. The user info is read once when the activity is created,
 * and initView copies its code and link into the fields that the click handlers later read. The QR
 * bitmap is built off the main thread, and its subscription is kept so onDestroy can dispose it.
 * Sharing hides the top-left and share buttons, renders the layout to a file, and shows them again
 * once a path arrives.
 */
package com.cn.elbevik.ui.mine.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.copyText
import com.cn.prisator.ext.getDp
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.saveBitmap
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.RxHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.databinding.ActivityInvitePageBinding
import com.cn.elbevik.ui.mine.bean.UserInfoBean
import com.king.zxing.util.CodeUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvitePageActivity : BaseVMActivity<InvitePageViewModel, ActivityInvitePageBinding>() {
    private var disposable: Disposable? = null
    var shareImg: Bitmap? = null
    /**
     * Stays a single space until initView copies the user's code in; if no user info is present,
     * the copy-code button copies this space.
     */
    private var inviteCode = " "
    private var inviteLinkUrl = ""
    /**
     * Read once when the activity is constructed; a null result leaves the text, the link and the
     * QR code unset.
     */
    val userInfo: UserInfoBean? = UserManager.getUserInfo()
    override fun attachLayoutRes(): Int = R.layout.activity_invite_page

    override fun initView() {
        binding.topLeftView.setOnClickListener {
            finish()
        }
        userInfo?.let {
            binding.tvInviteCode.text = it.code
            inviteCode = it.code
            inviteLinkUrl = it.inviteUrl
            // Must run after inviteLinkUrl is assigned, because the QR code is built from that
            // value.
            createQRCode(inviteLinkUrl)
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.apply {
            tvInviteUrl.setOnClickListener {
                copyText(this@InvitePageActivity, inviteLinkUrl)
            }
            llCopyCode.setOnClickListener {
                copyText(this@InvitePageActivity, inviteCode)
            }
            btnShare.setOnClickListener {
                // Hidden before the layout is rendered so that the back and share buttons do not
                // appear in the saved image.
                topLeftView.visibility = View.GONE
                btnShare.visibility = View.INVISIBLE
                    val observable = Observable.create<String> {
                        // Renders inviteFriendsLayout under the name "custShare" and yields its
                        // path, which may be null.
                        val path = saveBitmap(this@InvitePageActivity, binding.inviteFriendsLayout, "custShare")
                        shareImg = BitmapFactory.decodeFile(path)
                        // Only a non-null path is emitted, so the subscriber, which restores the
                        // hidden buttons and shows the toast, runs only after a successful save.
                        if (path != null) {
                            it.onNext(path)
                            it.onComplete()
                        }
                    }.compose(RxHelper.rxSchedulerHelper())
                    observable.subscribe {
                        it?.let {
                            this@InvitePageActivity.loge("图片已保存至相册")
                            binding.btnShare.visibility = View.VISIBLE
                            topLeftView.visibility = View.VISIBLE
                            showToast("图片已保存至相册")
                        }
                    }
            }
        }
    }

    override fun attachVMClass(): Class<InvitePageViewModel> =
        InvitePageViewModel::class.java

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this, {
            dismissLoading()
            showToast(it)
        })
        mViewModel.againLoginMsg.observe(this, {
            dismissLoading()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        })
    }

    /**
     * 创建二维码
     */
    private fun createQRCode(str: String?) {
        // A null, empty or blank link shows a failure toast and builds no QR code.
        if (str.isNullOrBlank()) {
            showToast("生成二维码失败")
            return
        }

        disposable = Observable.just(str).map {
            // The size passed is 130 converted through getDp.
            CodeUtils.createQRCode(it, 130.getDp())
        }.subscribeOn(Schedulers.io()) //耗时操作执行在IO线程
            .observeOn(AndroidSchedulers.mainThread()) //更新UI在主线程，所以这个放在后面
            .subscribe {
                binding.ivQrCode.setImageBitmap(it)
            }
    }

    /**
     * Disposing first stops a QR bitmap from being set on the binding after the activity is gone.
     */
    override fun onDestroy() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
        super.onDestroy()
    }
}
