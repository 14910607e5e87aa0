package com.app.dream11.dream11

/** The web-viewer screen as o.WebBridge sees it: told when its page sends an action the bridge doesn't handle. */
interface WebViewerActivity {
    fun onUnsupportedAction()
}
