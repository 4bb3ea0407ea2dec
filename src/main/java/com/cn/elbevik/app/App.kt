/*
 * Sets up process-wide state when the application starts. onCreate runs initApp, which stores the
 * application context in the companion's instance, initialises config, utilities, MMKV storage,
 * the default pull-to-refresh header and footer and a per-process WebView data directory, and then
 * calls init() to start the ad SDK and the IM kit. instance must be assigned before init() because
 * initVeltaRo and initYunXinIM both read it. IM observers and the chat UI are set up only in the
 * main process, while chat routes are registered in every process.
 */
package com.cn.elbevik.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import com.cn.prisator.config.AppConfig
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.config.NimSDKOptionConfig
import com.cn.elbevik.service.MyCustObserveBroadcastMessage
import com.cn.elbevik.service.MyCustObserveCustomNotification
import com.cn.elbevik.service.MyCustRegisterReceiveMessageObserve
import com.cn.elbevik.ui.message.activity.MyChatP2PActivity
import com.cn.elbevik.ui.message.activity.MyChatTeamActivity
import com.veltaro.sdk.VeltaRoSDKManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.yunxin.kit.chatkit.repo.ChatObserverRepo
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.common.utils.ProcessUtils
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates

class App : Application() {
    var isInit = false

    override fun onCreate() {
        super.onCreate()
        initApp()

    }

    private fun initApp() {
        // Assigned first so that instance is readable by init() at the end of this method.
        instance = this
        AppConfig.init(this)
        Utils.init(this)
        initSmartRefresh()
        MMKV.initialize(this)
        initWebView()
        init()
    }

    /**
     * Scans the running app processes for the entry whose pid matches this process; returns null
     * for a null context or when nothing matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    /**
     * From API 28, WebView data directories cannot be shared between processes of one app, so each
     * non-main process gets its own suffix; any exception is only printed so startup continues.
     */
    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                var processName = getProcessName(this)
                if (processName == null) {
                    // Falls back to Application.getProcessName(), which exists from API 28 and so
                    // is covered by the version check above.
                    processName = getProcessName()
                }

                loge("processName=$processName")
                // The main process is named after the package, so it keeps the default WebView
                // directory.
                if (this.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registers global factories that every SmartRefreshLayout uses when it has no header or
     * footer of its own.
     */
    private fun initSmartRefresh() {
        //下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            ClassicsHeader(context).apply {
                setAccentColor(getCompatColor(R.color.black))
                setTextSizeTitle(10f)
                setTextSizeTime(10f)
                setDrawableSize(12f)
                setDrawableArrowSize(12f)
                setDrawableProgressSize(12f)
                this.setArrowResource(R.drawable.icon_refresh)
            }
        }

        //上拉加载
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            /**
             * 内容不满一屏时也启用上拉加载
             */
            layout.setEnableLoadMoreWhenContentNotFull(true)
            //是否启用列表惯性滑动到底部时自动加载更多
            layout.setEnableAutoLoadMore(true)
            // The footer factory also changes the layout itself, so each layout given this default
            // footer loads more even when content is shorter than the screen and when a fling
            // reaches the bottom.
            ClassicsFooter(context).apply {
                setAccentColor(getCompatColor(R.color.black))
                setTextSizeTitle(12f)
                setDrawableSize(14f)
                setDrawableArrowSize(14f)
                setDrawableProgressSize(14f)
                this.setSpinnerStyle(SpinnerStyle.Translate)
            }
        }
    }

    /**
     * instance uses a notNull delegate, so reading it before initApp assigns it throws
     * IllegalStateException; the private setter leaves assignment to this class.
     */
    companion object {
        //全局ApplicationContext
        @JvmStatic
        var instance: Context by Delegates.notNull()
            private set

        /**
         * Starts the ad SDK before the IM kit; both depend on instance being set.
         */
        fun init() {
            initVeltaRo()
            initYunXinIM()
        }


        fun initYunXinIM() {
            // Initialises the IM kit with options built from the IM app key, including the storage
            // root and thumbnail size.
            IMKitClient.init(
                instance,
                null,
                NimSDKOptionConfig.getSDKOptions(
                    instance,
                    CustKey.IM_YUN_XIN_KEY
                )
            )
            // Chat UI, the push-notification toggle and message observers are set up only in the
            // main process; the toggle follows the stored push setting.
            if (ProcessUtils.isMainProcess(instance)) {
                ChatKitClient.init(instance)
                IMKitClient.toggleNotification(SettingRepo.isPushNotify())
                ChatObserverRepo.registerReceiveMessageObserve(MyCustRegisterReceiveMessageObserve())
                //监听自定义系统通知和广播消息
                NIMClient.getService(MsgServiceObserve::class.java)
                    .observeCustomNotification(MyCustObserveCustomNotification(), true)
                NIMClient.getService(MsgServiceObserve::class.java)
                    .observeBroadcastMessage(MyCustObserveBroadcastMessage(), true)
            }
            // Maps the chat route paths to this app's activity classes so that opening a chat
            // starts them; done in every process.
            XKitRouter.registerRouter("imkit://chat/p2pChat.page", MyChatP2PActivity().javaClass)
            XKitRouter.registerRouter("imkit://chat/teamChat.page", MyChatTeamActivity().javaClass)

        }

        fun initVeltaRo() {
            val mgr = VeltaRoSDKManager.sharedAds();
            mgr.setDebug(true);
            mgr.setPersonalRecommend(true);
            mgr.startWithAppId(
                this.instance,
                CustKey.ADV_APP_ID,
                CustKey.ADV_APP_KEY
            );
        }
    }
}
