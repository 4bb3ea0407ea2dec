/*
 * Shows a centered popup with a title and a block of HTML rules rendered in a WebView. onCreate
 * fills both and wires the close button to dismiss the popup.
 */
package com.cn.elbevik.ui.mall.view

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cn.prisator.ext.lastClickTime
import com.cn.elbevik.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Rules is HTML content rendered in the WebView; title is the heading text.
 */
class IntegralRulePopView(context: FragmentActivity, val rules: String, val title: String) :
    CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_integral_rule
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle: TextView = findViewById(R.id.tvTitle)
        tvTitle.text = title
        val imgBtnClose: View = findViewById<TextView>(R.id.imgBtnClose)
        imgBtnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                // Uses the same one-second per-view tap throttle as the other popups. A second tap
                // within 1000 ms of the last accepted one does nothing unless the view is
                // Checkable.
                if (nowTime - v.lastClickTime > 1000 || v is Checkable) {
                    v.lastClickTime = nowTime
                    dismiss()
                }
            }
        })
        val webView: WebView = findViewById(R.id.webView)
        val webSettings: WebSettings = webView.settings
        // JavaScript may run inside the rules HTML. All zoom gestures and on-screen zoom controls
        // are turned off, so the content stays at its laid-out scale.
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        //加载富文本
        webView.loadDataWithBaseURL(null, rules, "text/html", "utf-8", null)
    }
}
