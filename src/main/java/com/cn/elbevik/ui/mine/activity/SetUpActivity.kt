/*
 * Runs the account settings screen: it shows profile, verification status, cache size and app
 * version, and opens the sub-screens for nickname, passwords, agreement, policy and about. Profile
 * and verification data are fetched on every resume and on pull-to-refresh, and the view model's
 * answers come back through the observers registered in initRequestObserver. Changing the avatar
 * is a chain of calls that share the fields pathHead, aliUrlHead and aliPrefixUrl. The gallery
 * result sets pathHead and requests OSS credentials. The credentials observer builds the object
 * key and starts upload. A successful upload sends the new avatar URL, and that answer refetches
 * the profile.
 */
package com.cn.elbevik.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.utils.ApkUtil
import com.cn.prisator.utils.GlideEngine
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.Preference
import com.cn.prisator.utils.TimeUtils
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivitySetUpBinding
import com.cn.elbevik.ext.showCustomPopup
import com.cn.elbevik.ui.bean.AppVersionDataBean
import com.cn.elbevik.ui.login.AgreementActivity
import com.cn.elbevik.ui.login.RetrievePwdActivity
import com.cn.elbevik.ui.message.view.RouterUtils
import com.cn.elbevik.ui.mine.bean.UserInfoBean
import com.cn.elbevik.ui.version.VersionPopView
import com.cn.elbevik.utils.CleanDataUtils
import com.cn.elbevik.utils.OssUpUtils
import com.cn.elbevik.view.ConfirmCancelPopView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Settings screen bound to SetUpViewModel and ActivitySetUpBinding through the base class, which
 * calls initView, initData and initRequestObserver.
 */
class SetUpActivity : BaseVMActivity<SetUpViewModel, ActivitySetUpBinding>() {
    /**
     * Filled by the profile observer on each onMyCenterDataData answer, then used to push the
     * nickname and avatar to RouterUtils.
     */
    var userInfo: UserInfoBean? = null

    override fun attachVMClass(): Class<SetUpViewModel> = SetUpViewModel::class.java

    override fun attachLayoutRes(): Int = R.layout.activity_set_up
    /**
     * Request code passed to forResult for the avatar picker and matched again in
     * onActivityResult.
     */
    val CHOOSE_PHOTO = 1001
    private var selectHead: MutableList<LocalMedia> = mutableListOf()
    /**
     * Local realPath of the last picked image; it is set before the credentials request so that
     * the OSS observer uploads this file.
     */
    var pathHead = ""
    /**
     * Set in the OSS observer before upload starts, and read again in the upload success callback
     * to form the avatar URL.
     */
    var aliUrlHead = ""//上传页面头像的链接
    /**
     * The OSS host plus a trailing slash; joined with aliUrlHead it gives the URL sent as the new
     * avatar.
     */
    var aliPrefixUrl = ""//上传的前缀链接
    /**
     * Fills the static labels: grey hints stay visible until the profile answer replaces them with
     * real values.
     */
    override fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        // Measured once here; it is measured again after the cache is cleared so the label matches
        // what is left.
        val totalCacheSize = CleanDataUtils.getTotalCacheSize(this)
        versionName = ApkUtil.getVersionName()
        binding.run {
            tvName.setHint("修改昵称")
            tvPhone.setHint("未登陆")
            tvAccountAuth.setHint("未认证")
            tvLoginpwd.setHint("修改")
            tvPayPwd.setHint("修改")
            tvAgreement.setHint("查看")
            tvPolicy.setHint("查看")
            tvCache.text = "$totalCacheSize M"
            tvEdition.text = "V $versionName"
        }
        initRefreshLayout()
    }

    /**
     * Refetching on every resume makes changes made on the screens opened from here, such as a new
     * nickname, show when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        getListData()
    }

    /**
     * Fires two independent requests; their answers arrive separately through onMyCenterDataData
     * and onMyAuthData.
     */
    private fun getListData() {
        mViewModel.onMyCenterDataMethod()
        mViewModel.onMyAuthMethod()
    }


    //初始化刷新布局
    private fun initRefreshLayout() {
        // Only pull-to-refresh is active: load-more is turned off in initView and _onLoadMore does
        // nothing.
        RefreshHelper.initRefreshLayout(binding.refreshLayout,
            object : CustomRefreshListener() {
                override fun _onRefresh(refreshLayout: RefreshLayout) {
                    getListData()
                }

                override fun _onLoadMore(refreshLayout: RefreshLayout) {
                }

            })
    }

    override fun initData() {
        super.initData()
        binding.run {
            bar.topTitle.text = "设置"

            bar.topLeftView.setOnClickListener {

                finish()
            }
            // Opens a single-image gallery with the camera tile shown; the chosen image returns
            // through onActivityResult under CHOOSE_PHOTO.
            llBtnHead.setSingleClickListener {
                //图片选择
                PictureSelector.create(this@SetUpActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setPermissionDeniedListener(MeOnPermissionDeniedListener())
                    .isPageSyncAlbumCount(true)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setLanguage(LanguageConfig.CHINESE)
                    .isDisplayCamera(true)
                    .isOpenClickSound(false)
                    .isWithSelectVideoImage(false)
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(false)
                    .isPreviewImage(true)
                    .isPreviewVideo(false)
                    .isPreviewAudio(false)
                    .isMaxSelectEnabledMask(true)
                    .isDirectReturnSingle(false)
                    .setMaxSelectNum(1)
                    .isGif(false)
                    .forResult(CHOOSE_PHOTO)
            }

            // Sends the nickname as it is shown now, trimmed, under the key "nickName" so the edit
            // screen can prefill it.
            llBtnName.setSingleClickListener {
                val bundle = Bundle()
                bundle.putString("nickName",
                    binding.tvName.text.toString().trim())
                startActivity(UpNicknameInfoActivity::class.java, bundle)
            }
            llBtnLoginPwd.setSingleClickListener {

                val bundle = Bundle()
                // The same activity serves both password kinds: sign 1 here for the login
                // password, sign 2 below for the payment password.
                bundle.putInt("sign", 1)
                startActivity(RetrievePwdActivity::class.java, bundle)
            }
            llBtnPayPwd.setSingleClickListener {

                val bundle = Bundle()
                bundle.putInt("sign", 2)
                startActivity(RetrievePwdActivity::class.java, bundle)
            }
            llBtnAgreement.setSingleClickListener {
                val bundle = Bundle()
                // AgreementActivity likewise picks its content by sign: 1 for the user agreement,
                // 2 for the privacy policy.
                bundle.putInt("sign", 1)
                startActivity(AgreementActivity::class.java, bundle)
            }
            llBtnPolicy.setSingleClickListener {
                val bundle = Bundle()
                bundle.putInt("sign", 2)
                startActivity(AgreementActivity::class.java, bundle)
            }
            llBtnCache.setSingleClickListener {

                showCustomPopup(ConfirmCancelPopView(this@SetUpActivity,
                    "提示",
                    "确定清空缓存?",
                    {
                        // The cache is cleared only after the user confirms; the cancel lambda
                        // does nothing.
                        CleanDataUtils.clearAllCache(this@SetUpActivity)
                        val totalCacheSize = CleanDataUtils.getTotalCacheSize(this@SetUpActivity)
                        binding.tvCache.text = "$totalCacheSize M"
                        showToast("缓存清理成功！")
                    }, {
                    }))

            }
            llBtnEdition.setSingleClickListener {
                // The server's answer is handled by the onAppVersionData observer, which either
                // offers an update or reports that the app is current.
                mViewModel.onAppVersionMethod(HttpConstant.APP_TYPE)
            }
            llBtnAboutUs.setSingleClickListener {
                startActivity(AboutUsActivity::class.java)
            }
            tvBtnOut.setSingleClickListener {
                showCustomPopup(ConfirmCancelPopView(this@SetUpActivity, "提示",
                    "确定要退出当前账号吗?",
                    {
                        // The login page opens on the logout answer (onLogoutData): clearing the
                        // session first sent v1/logout without uid and token.
                        mViewModel.onLogoutMethod()
                    }, {
                    }))
            }
            tvBtnDelete.setSingleClickListener {

            }
        }
    }


    /**
     * Shows the update popup for the given version data; tapping outside does not close it, and it
     * is tied to this activity's lifecycle. The close listener is empty, so closing only dismisses
     * the popup.
     */
    internal fun upApk(versionDataBean: AppVersionDataBean) {
        XPopup.Builder(this@SetUpActivity)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .customHostLifecycle(lifecycle)
            .dismissOnTouchOutside(false) //点击外部是否关闭弹窗
            .isViewMode(true)
            .asCustom(VersionPopView(this, versionDataBean).apply {
                setOnCloseDismiss { //取消按钮的监听

                }
            })
            .show()
    }

    /**
     * Read through the Preference delegate under USER_ID, with "" as the default; it becomes part
     * of each avatar object key.
     */
    var userId by Preference(HttpConstant.USER_ID, "")
    override fun initRequestObserver() {
        super.initRequestObserver()
        // Every failure and expired-login answer also ends the refresh so the pull-to-refresh
        // spinner stops.
        mViewModel.errorMsg.observe(this@SetUpActivity) {

            binding.refreshLayout.finishRefresh()
            showToast(it)
        }
        mViewModel.againLoginMsg.observe(this@SetUpActivity) {
            binding.refreshLayout.finishRefresh()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        mViewModel.onAppVersionData.observe(this@SetUpActivity) {
            //如果返回的版本号大于当前的版本号则更新
            val versionCode = ApkUtil.getVersionCode()
            mViewModel.loge("当前的版本是=${versionCode}" + "后台返回的版本是=${it.data.versionCode}")
            // Compares integer version codes: for example, a server code of 12 against a local 11
            // offers the update, while 11 against 11 shows the "latest version" toast.
            if (it.data.versionCode > versionCode) {
                //可以更新
                if (it.data.downloadUrl.contains(".apk")) {
                    mViewModel.loge("当前版本-" + it.data.downloadUrl)
                    PermissionX.init(this)
                        .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request { allGranted, grantedList, deniedList ->
                            mViewModel.loge("allGranted=$allGranted")
                            // Runs inside the permission callback whatever the grant result, so
                            // the popup appears even if storage access is denied.
                            upApk(it.data)
                        }
                }
            } else {
                showToast("您当前为最新版")
            }

        }

        mViewModel.onMyCenterDataData.observe(this@SetUpActivity) {
            binding.refreshLayout.finishRefresh()
            binding.run {
                userInfo = it.data
                userInfo?.apply {
                    GlideUtil.ImageHeadLoad(this@SetUpActivity, avatar, imgHead)
                    tvName.text = nickname
                    tvPhone.text = mobile
                    tvLoginpwd.text = "修改"
                    tvPayPwd.text = "修改"
                    tvAgreement.text = "查看"
                    tvPolicy.text = "查看"
                }
                // Pushes the fresh nickname and avatar to RouterUtils after each profile load.
                RouterUtils.setUserInfo(userInfo!!.nickname, userInfo!!.avatar)
            }
        }
        mViewModel.onMyAuthData.observe(this@SetUpActivity) {
            binding.run {
                // The verified name shows only when authStatus is 1 and authInfoVO is present;
                // status 1 with no info leaves the label as it was.
                if (it.data.authStatus == 1) {
                    if (it.data.authInfoVO != null) {
                        it.data.authInfoVO?.apply {
                            tvAccountAuth.text = "已认证( ${name} )"
                        }
                    }
                } else {
                    tvAccountAuth.text = "未认证"
                }
            }
        }
        // Each credentials answer builds a new OSS client from the temporary key, secret and
        // security token, then uploads the file in pathHead.
        mViewModel.onAliYunOssData.observe(this@SetUpActivity) { data ->
            val oss = OssUpUtils.ossConfig(
                this@SetUpActivity,
                endpoint = data.data.host,
                accKey = data.data.credentials.accessKeyId,
                accSec = data.data.credentials.accessKeySecret,
                token = data.data.credentials.securityToken
            )
            mViewModel.loge("头像=" + pathHead)
            aliPrefixUrl = data.data.host + "/"
            // The key is the server path, userId, TimeUtils.getTime10(), a random number from 0 to
            // 100 inclusive, and ".png". For example, path "a/" and user "7" give "a/7" + time +
            // "42.png".
            aliUrlHead =
                data.data.path + userId + TimeUtils.getTime10() + (0..100).random() + ".png"
            mViewModel.loge("头像=--====" + aliUrlHead)
            upload(oss, data.data.bucket, pathHead, aliUrlHead)
        }
        // Refetching after a successful update makes the screen show the avatar and name as the
        // server now holds them.
        mViewModel.onUpdateUserInfoData.observe(this@SetUpActivity) {
            showToast("修改成功")
            mViewModel.onMyCenterDataMethod()

        }
        mViewModel.onLogoutData.observe(this@SetUpActivity) {
            LoginHelper.startLoginPage(this@SetUpActivity)
        }
    }

    var versionName = ""

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the avatar and pathHead
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_PHOTO -> {
                    // In single-selection mode this list normally has one entry. Each entry
                    // overwrites pathHead, previews it in the avatar view, and starts its own
                    // credentials request and upload.
                    selectHead = PictureSelector.obtainSelectorList(data)
                    for (media in selectHead) {
                        Log.i("图片-path----》", media.path);
                        Log.i("图片-realPath----》", media.realPath);
                        pathHead = media.realPath
                        GlideUtil.ImageHeadLoad(this@SetUpActivity,
                            pathHead,
                            binding.imgHead)
                        mViewModel.onAliYunOssMethod()
                    }
                }
            }
        }
    }

    //上传图片到server
    fun upload(
        oss: OSS,
        bucketName: String,
        objectName: String,
        uploadFilePath: String
    ) {

        // 构造上传请求
        val put = PutObjectRequest(bucketName, uploadFilePath, objectName)
        // The progress callback is empty, so no upload progress is shown.
        put.progressCallback = OSSProgressCallback { _, _, _ ->
        }
        // The arguments are rearranged here: the request gets bucket, then uploadFilePath (the
        // generated key) as the object key, then objectName (the local path) as the file. The
        // upload then runs asynchronously.
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                loge("onSuccess-ETag" + result.eTag)

                loge("上传后的头像链接:" + aliPrefixUrl + aliUrlHead)
                //更新用户头像
                val map = HashMap<String, String>()
                // The avatar is sent as a full URL made of the host prefix and the object key, not
                // the bare key.
                map.put("avatar", aliPrefixUrl + aliUrlHead)
                // If the map cannot be turned into JSON, the avatar update is silently skipped.
                GsonUtil.mapToJsonStr(map)?.let { mViewModel.onUpdateUserInfoMethod(it) }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // 请求异常
                clientException?.printStackTrace()
                // Service errors carry server-side details that are logged; client errors only
                // print their stack trace. Both cases end with the same retry toast.
                if (serviceException != null) {
                    Log.e("onFailure-ErrorCode", "" + serviceException.errorCode)
                    Log.e("onFailure-RequestId", "" + serviceException.requestId)
                    Log.e("onFailure-HostId", "" + serviceException.hostId)
                    Log.e("onFailure-RawMessage", "" + serviceException.rawMessage)
                }
                showToast("上传失败，请重试...")
            }
        })
    }

    /**
     * Handles permissions the picker reports as denied by showing a dialog that leads to the
     * system settings page.
     */
    inner class MeOnPermissionDeniedListener : OnPermissionDeniedListener {
        override fun onDenied(
            fragment: Fragment,
            permissionArray: Array<out String>,
            requestCode: Int,
            call: OnCallbackListener<Boolean>?
        ) {
            // Only the first denied permission is checked: if it matches the first camera
            // permission the camera text is shown, and otherwise the storage text.
            val tip: String = if (TextUtils.equals(
                    permissionArray[0],
                    PermissionConfig.CAMERA[0]
                )
            ) {
                "缺少相机权限\n可能会导致不能使用摄像头功能"
            } else {
                "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
            }
            val dialog: RemindDialog = RemindDialog.buildDialog(fragment.context, tip)
            dialog.setButtonText("去设置")
            dialog.setButtonTextColor(-0x828201)
            dialog.setContentTextColor(-0xcccccd)
            dialog.setOnDialogClickListener {
                // Opens the app's settings page with the picker's request code, then closes the
                // dialog.
                PermissionUtil.goIntentSetting(fragment, requestCode)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

}
