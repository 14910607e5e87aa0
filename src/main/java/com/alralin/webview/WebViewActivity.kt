/*
 * Opens a page with a title in a WebView, with the toolbar visible. newIntent stores a title and a
 * URL as extras, and the activity reads them lazily for pageTitle and loadUrl. It has no chrome
 * client and no JavaScript interface, so PageWebViewClient alone drives the progress indicator
 * from page start and finish events.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

internal class WebViewActivity : BaseWebViewActivity() {

    /**
     * Both extras are read lazily and fall back to "" when absent; the keys match those written by
     * newIntent.
     */
    private val mWebViewTitle by lazy { intent.extras?.getString("title") ?: "" }
    private val webViewUrl by lazy { intent.extras?.getString("url") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webView.loadUrl(webViewUrl)
    }

    override fun pageTitle(): String {
        return mWebViewTitle
    }

    override fun createWebViewClient(): WebViewClient {
        return PageWebViewClient()
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    /**
     * With no chrome client, progress follows page start and finish rather than percentage
     * updates.
     */
    override fun createWebChromeClient(): WebChromeClient? {
        return null
    }

    private inner class PageWebViewClient : WebViewClient() {
        /**
         * Called for each navigation, including links followed inside the page, so the indicator
         * comes back on every page change.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showProgress()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideProgress()
            super.onPageFinished(view, url)
        }

        /**
         * Returning false keeps every link loading inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }
    }

    companion object {
        fun newIntent(context: Context, title: String, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
            }
        }
    }
}
