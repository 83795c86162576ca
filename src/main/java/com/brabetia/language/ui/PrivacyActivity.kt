/*
 * Opens the URL passed in the "url" extra in a WebView once setup is done. A missing extra leaves
 * the URL empty. The custom client returns false for every navigation, so links open inside this
 * WebView.
 */
package com.brabetia.language.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseActivity
import com.brabetia.language.R

class PrivacyActivity : BaseActivity() {
    private var url: String = ""
    public override fun getContentViewId(): Int {
        return R.layout.activity_web
    }

    public override fun initPreLayout() {}
    public override fun initViews() {
        url = getIntent().getStringExtra("url") ?: ""
    }

    public override fun initData() {
        val webview = findViewById<WebView>(R.id.webview)
        webview.webViewClient = PrivacyWebViewClient()
    }

    public override fun afterSetup() {
        findViewById<WebView>(R.id.webview).loadUrl(url)
    }

    private class PrivacyWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView load the request itself instead of handing it
         * elsewhere.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }
}
