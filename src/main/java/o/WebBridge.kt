/*
 * Exposes methods to web page JavaScript: a share call and an event channel. The event's JSON
 * message either closes the host activity, opens a deep link as a flow operation, or reports an
 * unsupported action. The activity is held only through a WeakReference.
 */
package o

import android.app.Activity
import android.webkit.JavascriptInterface
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.WebViewerActivity
import com.app.dream11.model.FlowState
import com.google.gson.Gson
import fonts.ErrorReporter
import shared.FlowStateResolver as DeepLinkResolver
import java.lang.ref.WeakReference

class WebBridge(activity: Activity){

    // Final actions
    private val closeAction = "closeWebView"
    private val deepLinkAction = "openDeepLink"

    /**
     * Weak, so the bridge does not keep the activity alive; each use checks get() for null or for
     * the expected type.
     */
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    @JavascriptInterface
    fun onShareClick(link: String){
        ShareHelper().share(link)
    }

    @JavascriptInterface
    fun fireEvent(data: String){
        // Malformed JSON or a failure while handling is printed and reported, not thrown back into
        // the page's call.
        try {
            val message: WebMessage? = Gson().fromJson(data,WebMessage::class.java)
            handleMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.report(e)
        }
    }

    private fun handleMessage(msg: WebMessage?){
      when(msg){
        null -> return
        else -> {
          val actType = msg.action()
          when {
            actType == closeAction -> {
              activityRef.get()?.finish()
            }
            actType == deepLinkAction -> {
              openDeepLink(msg.payload())
            }
            else -> {
              (activityRef.get() as? WebViewerActivity)?.onUnsupportedAction()
            }
          }
        }
      }
    }

    private fun openDeepLink(deeplink: String){
        // The resolved result is moved to the main thread before the activity is used, since
        // JavascriptInterface calls arrive off that thread.
        DeepLinkResolver().resolveDeepLink(deeplink)
            .observeOn(UiSchedulers.mainThread())
            .subscribe { t ->
              if (activityRef.get() is BaseActivity) {
                (activityRef.get() as BaseActivity).performFlowOperation(t as FlowState)
              }
            }
    }

}
