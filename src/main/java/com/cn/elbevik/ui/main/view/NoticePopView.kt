/*
 * Shows a centered popup whose title is plain text and whose body is an HTML string rendered
 * inside a WebView. The XPopup base class inflates the layout id returned by getImplLayoutId, so
 * the views looked up in onCreate exist by then. The confirm button only dismisses the popup.
 */
package com.cn.elbevik.ui.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.widget.TextView

import com.cn.elbevik.R
import com.lxj.xpopup.core.CenterPopupView

class NoticePopView(context: Context, val title: String, val content: String) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_notice
    }



    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title

        val webView = findViewById<WebView>(R.id.webView)
        val webSettings = webView.settings

//如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        // With a null base URL, relative links or resources inside content have no page address to
        // resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        findViewById<TextView>(R.id.tvBtnConfirm).setOnClickListener{
            dismiss()
        }
    }
}
