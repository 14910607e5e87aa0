package fonts

import android.webkit.CookieManager

/** Readies the web view's cookie store before the consent page is shown. */
object ConsentPrompt {
    fun prepare() {
        CookieManager.getInstance().setAcceptCookie(true)
    }
}
