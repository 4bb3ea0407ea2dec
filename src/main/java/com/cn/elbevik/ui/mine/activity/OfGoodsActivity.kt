/*
 * Lets the user apply to return or exchange an order's goods by choosing the type, typing a
 * reason, attaching up to three photos and submitting. With no photos, the refund request goes
 * straight to the LogisticsViewModel. With photos, submit first asks the view model for OSS upload
 * data, and the observer of that data uploads each photo. The last successful upload prefixes
 * every key with the host and sends the request. selectList, picUrlList, count and aliPrefixUrl
 * are shared by the gallery result, the upload loop and the upload callbacks, and a successful
 * refund posts REFRESH_ORDER on RxBus and closes the screen.
 */
package com.cn.elbevik.ui.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.utils.GlideEngine
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.Preference
import com.cn.prisator.utils.TimeUtils
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityOfGoodsBinding
import com.cn.elbevik.ext.intentExtras
import com.cn.elbevik.ui.mall.bean.StrDataBean
import com.cn.elbevik.ui.mall.view.CheckTypeStrPopView
import com.cn.elbevik.ui.mine.adapter.GridImagePicAdapter
import com.cn.elbevik.utils.OssUpUtils
import com.cn.elbevik.utils.StringUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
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

class OfGoodsActivity : BaseVMActivity<LogisticsViewModel, ActivityOfGoodsBinding>() {
    //类型   退货 1    换货 2
    var refundType = 1
    /**
     * Grid of chosen photos plus an add cell, created in listPic and refreshed from
     * onActivityResult.
     */
    private var adapter: GridImagePicAdapter? = null
    var userId: String by Preference(HttpConstant.USER_ID, "")
    /**
     * Photos currently picked. Each gallery result replaces the whole list rather than appending
     * to it, and its size decides whether submit uploads first.
     */
    var selectList: MutableList<LocalMedia> = mutableListOf()
    /**
     * Cap handed to the grid adapter only. The gallery is limited by the literal 3 in
     * checkPicVideo, so the two values must change together.
     */
    private val maxSelectNum = 3
    /**
     * Holds bare object keys while uploading, then is rewritten in place to host-prefixed URLs
     * once every upload has succeeded.
     */
    private var picUrlList = ArrayList<String>()

    //阿里云给的链接地址前缀
    var aliPrefixUrl: String = ""
    /**
     * Successful uploads in the current batch, reset to zero before each batch so a resubmit
     * counts from scratch.
     */
    private var count: Int = 0

    //订单主id
    private val oid by intentExtras("oid", "0")

    override fun attachLayoutRes(): Int {
        return R.layout.activity_of_goods
    }

    override fun initView() {

        binding.bar.topTitle.text = "申请退换货"

        binding.bar.topLeftView.setOnClickListener {
            finish()
        }

        listPic()
    }

    /**
     * Builds a three-column grid bound to selectList. Tapping the add cell opens the gallery
     * through onAddPicClickListener, and tapping a picked photo opens a full-screen preview of the
     * whole list starting at that position.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun listPic() {
        binding.rvListPic.layoutManager = GridLayoutManager(this, 3)
        adapter = GridImagePicAdapter(this, onAddPicClickListener)
        adapter?.setList(selectList)
        adapter?.selectMax = maxSelectNum
        binding.rvListPic.adapter = adapter
        adapter?.setOnItemClickListener(object : GridImagePicAdapter.OnItemClickListener {
            override fun openPicture() {
            }

            override fun onItemClick(position: Int, v: View?) {
                if (selectList.size > 0) {
                    val mimeType = PictureMimeType.getMimeType(
                        selectList[position].mimeType
                    )
                    // 2 为视频、3 为音频，仅图片可预览
                    if (mimeType != SelectMimeType.TYPE_VIDEO && mimeType != SelectMimeType.TYPE_AUDIO) {
                        PictureSelector.create(this@OfGoodsActivity)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectorUIStyle(PictureSelectorStyle())
                            .setLanguage(LanguageConfig.CHINESE)
                            .isPreviewFullScreenMode(true)
                            .startActivityPreview(position, true, selectList as ArrayList<LocalMedia>)
                    }
                }
            }
        })

    }

    /**
     * 添加图片
     */
    private val onAddPicClickListener: GridImagePicAdapter.onAddPicClickListener =
        object : GridImagePicAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                checkPicVideo()
            }
        }


    /**
     * Opens a multi-select image picker with no GIFs or video, a camera tile shown and a cap of
     * three. The result comes back to onActivityResult under request code 188, which must match
     * the check there.
     */
    fun checkPicVideo() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setPermissionDeniedListener(MeOnPermissionDeniedListener())
            .isPageSyncAlbumCount(true)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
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
            .setMaxSelectNum(3)
            .isGif(false)
            .forResult(188)
    }

    /**
     * Called by the picker when a permission is refused. Only the first refused permission is
     * checked: camera gets the camera message and anything else gets the storage message. The
     * dialog's button opens app settings with the same request code.
     */
    inner class MeOnPermissionDeniedListener : OnPermissionDeniedListener {
        override fun onDenied(
            fragment: Fragment, permissionArray: Array<String>,
            requestCode: Int, call: OnCallbackListener<Boolean>?
        ) {
            val tips =
                if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) "缺少相机权限\n可能会导致不能使用摄像头功能" else "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
            val dialog = RemindDialog.buildDialog(fragment.context, tips)
            dialog.setButtonText("去设置")
            dialog.setButtonTextColor(-0x828201)
            dialog.setContentTextColor(-0xcccccd)
            dialog.setOnDialogClickListener {
                PermissionUtil.goIntentSetting(fragment, requestCode)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) { // 图片选择结果回调
            // Only the picker's 188 result is handled. The new list replaces selectList and goes
            // to the adapter, so photos picked earlier are dropped unless they are picked again.
            if (requestCode == 188) {
                selectList = PictureSelector.obtainSelectorList(data)
                adapter!!.setList(selectList)
                adapter!!.notifyDataSetChanged()
            }

        }
    }

    override fun initData() {
        super.initData()
        // Shows the label for the default refundType 1 before the user changes it.
        binding.tvType.text = if (refundType == 1) {
            "退货"
        } else {
            "换货"
        }

    }

    override fun initClickListener() {
        super.initClickListener()
        // Opens a two-option chooser with the current type marked. The callback gets the chosen
        // text, and any text other than 退货 maps to type 2.
        binding.llBtnType.setSingleClickListener {
            val list = mutableListOf<StrDataBean>()
            list.clear()
            list.add(StrDataBean("退货", refundType == 1))
            list.add(StrDataBean("换货", refundType == 2))
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .customHostLifecycle(lifecycle)
                .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                .asCustom(
                    CheckTypeStrPopView(this, list) {
                        loge("选择的是：$it")
                        refundType = if (it == "退货") 1 else 2
                        binding.tvType.text = if (refundType == 1) {
                            "退货"
                        } else {
                            "换货"
                        }
                    }
                ).show()

        }

        // With photos, this asks for OSS data and the refund is sent later from the upload
        // callback. Without photos, the refund goes out at once with an empty proofImage.
        binding.tvBtnSub.setSingleClickListener {

            loge("类型=" + refundType)

            loge("原因=" + binding.reason.text.toString().trim())

            loge("图片=" + selectList.size)

            if (selectList.size > 0) {
                mViewModel.onAliYunOssMethod()
            } else {

                // These are the same four fields built in upload's onSuccess, so both maps must be
                // kept in step.
                val parameters = HashMap<String, Any>().apply {
                    put("orderId", oid)
                    put("refundType", refundType)
                    put("reason", binding.reason.text.toString().trim())
                    put("proofImage", "")
                }

                // If the map cannot be turned into JSON, nothing is sent.
                GsonUtil.mapToJsonStr(parameters)?.let { mViewModel.onOrderRefundMethod(it) }

            }

        }
    }


    override fun attachVMClass(): Class<LogisticsViewModel> {
        return LogisticsViewModel::class.java
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {

            errorMsg.observe(this@OfGoodsActivity) {
                showToast(it)
            }

            againLoginMsg.observe(this@OfGoodsActivity) {
                //登录失效,请重新登录！
                showToast("登录已失效,请重新登录！")
                //跳转至登录页
                LoginHelper.startLoginPage()
            }
            // Runs on the main thread, so the loop adds every key to picUrlList before any upload
            // callback posted to the main thread can run. That ordering is what lets onSuccess
            // compare the sizes.
            onAliYunOssData.observe(this@OfGoodsActivity) { bean ->


                val oss = OssUpUtils.ossConfig(
                    this@OfGoodsActivity,
                    bean.data.host,
                    bean.data.credentials.accessKeyId,
                    bean.data.credentials.accessKeySecret,
                    bean.data.credentials.securityToken
                )

                aliPrefixUrl = bean.data.host + "/"

                // Cleared together with count so a second submit keeps no keys or counts from an
                // earlier batch.
                picUrlList.clear()
                count = 0

                for (i in selectList.indices) {

                    val uploadFilePath = selectList[i].realPath

                    // The object key is bucket path + order id + time + the image's index + a random
                    // number from 0 to 100, stored without the host prefix.
                    val toUrlName = bean.data.path + oid + TimeUtils.getTime10() + i +
                            (0..100).random() + ".png"

                    picUrlList.add(toUrlName)

                    // Arguments go by position: realPath lands in upload's objectName and the key
                    // lands in its uploadFilePath. realPath is asserted non-null here.
                    upload(oss, bean.data.bucket, uploadFilePath!!, toUrlName)

                }
            }

            //订单退货
            onOrderRefundData.observe(this@OfGoodsActivity) {
                showToast("申请成功,等待审核")
                // The order lists reload on REFRESH_ORDER.
                RxBus.getDefault().post(RxBusBean(CustKey.REFRESH_ORDER, CustKey.REFRESH_ORDER))
                hideKeyboard(binding.reason)
                finish()

            }


        }
    }


    /**
     * Starts one asynchronous OSS put. The parameter names do not match what they carry:
     * objectName holds the local file path and uploadFilePath holds the object key.
     * PutObjectRequest takes bucket, key and local file in that order, so the request ends up with
     * the built key and the photo's path.
     */
    fun upload(
        oss: OSS,
        bucketName: String,
        objectName: String,
        uploadFilePath: String
    ) {

        val put = PutObjectRequest(bucketName, uploadFilePath, objectName)

        put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
        }
        oss.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                // OSS answers on its own threads: counted on the main thread, or two uploads ending
                // together both saw the last count and prefixed the host twice.
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) = runOnUiThread {
                    loge("onSuccess-ETag" + result.eTag)
                    count++
                    if (picUrlList.size == selectList.size && count == picUrlList.size) {

                        for (i in picUrlList.indices) {
                            picUrlList[i] = aliPrefixUrl + picUrlList[i]
                        }

                        val parameters = HashMap<String, Any>().apply {
                            put("orderId", oid)
                            put("refundType", refundType)
                            put("reason", binding.reason.text.toString().trim())
                            // StringUtil joins the full URLs into the single proofImage string.
                            put("proofImage", StringUtil.convertListToStringSpace(picUrlList).toString())
                        }

                        GsonUtil.mapToJsonStr(parameters)?.let { mViewModel.onOrderRefundMethod(it) }


                    }
                }

                // OSS passes null for the exception that did not happen.
                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 请求异常。
                    // 本地异常，如网络异常等。
                    clientException?.printStackTrace()
                    // 服务异常。
                    Log.e("onFailure-ErrorCode", "" + serviceException?.errorCode)
                    Log.e("onFailure-RequestId", "" + serviceException?.requestId)
                    Log.e("onFailure-HostId", "" + serviceException?.hostId)
                    Log.e("onFailure-RawMessage", "" + serviceException?.rawMessage)
                    // A failed upload does not raise count, so this batch never reaches the total
                    // and sends no refund. Submitting again fetches new OSS data and uploads every
                    // photo again.
                    showToast("上传失败，请重试...")
                }
            })

    }
}
