/*
 * Shows a web page in a WebView built in code inside llContainer. The launch extras are read
 * lazily, each with a default. Back walks the page history before closing the screen. onDestroy
 * posts the payment event when "pay" is 1, then detaches and destroys the WebView.
 */
package com.cn.elbevik.ui.mall.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.databinding.ActivityWebviewBinding
import com.cn.elbevik.ext.intentExtras

/**
 * Shows the page at extra "url" under a top bar ("showBar", titled "title" or else by the page).
 * The payment page ("pay" = 1) tells the order lists to reload (CHECK_PAY_RESULT) when it closes.
 */
class WebViewActivity : BaseVMActivity<WebViewViewModel, ActivityWebviewBinding>() {

    /**
     * Each extra falls back to its default: an empty url, a visible bar, no title and pay 0.
     */
    private val url: String by intentExtras("url", "")
    private val showBar: Boolean by intentExtras("showBar", true)
    private val title: String by intentExtras("title", "")
    private val pay: Int by intentExtras("pay", 0)

    /**
     * Assigned in initView. onBackPressed and onDestroy rely on that having run.
     */
    lateinit var webView: WebView

    override fun attachLayoutRes() = R.layout.activity_webview

    override fun attachVMClass() = WebViewViewModel::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.bar.root.visibility = if (showBar) View.VISIBLE else View.GONE
        binding.bar.topTitle.text = title
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // The page's own title is used only when no "title" extra was given.
                if (title.isEmpty()) binding.bar.topTitle.text = pageTitle
            }
        }
        binding.llContainer.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.loadUrl(url)
    }

    override fun initClickListener() {
        super.initClickListener()
        // The top-left button follows the same history-first back logic.
        binding.bar.topLeftView.setOnClickListener { onBackPressed() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The event is posted on every close of a payment page, whatever the payment outcome.
        if (pay == 1) RxBus.getDefault().post(RxBusBean(CustKey.CHECK_PAY_RESULT, CustKey.CHECK_PAY_RESULT))
        // The WebView is detached from its container before it is destroyed.
        binding.llContainer.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
