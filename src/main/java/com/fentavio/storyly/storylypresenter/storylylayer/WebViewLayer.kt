package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.webkit.WebView

/** A layer showing a web page over the story. */
class WebViewLayer(context: Context) : WebView(context) {
    /** Loads the page again. */
    fun refresh() = reload()
}
