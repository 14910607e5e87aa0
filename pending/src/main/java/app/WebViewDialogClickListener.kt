/*
 * Forwards a dialog button click to BaseWebViewActivity.handleDialogClick with the activity given
 * at construction; the button index is ignored.
 */
package app

import android.content.DialogInterface
import com.alralin.webview.BaseWebViewActivity

class WebViewDialogClickListener : DialogInterface.OnClickListener {
    val activity: BaseWebViewActivity
    override fun onClick(dialog: DialogInterface?, which: Int) {
        BaseWebViewActivity.handleDialogClick(activity, dialog)
    }

    constructor(activity: BaseWebViewActivity) {
        this.activity = activity
    }
}
