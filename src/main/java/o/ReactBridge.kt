/*
 * Connects the host app to React Native. createReactHost reads the CodePush deployment key
 * resource and builds a CodePushConfig. It then emits the resolved bundle path on the given
 * notifier and returns a ReactHostImpl. The object also holds three callback slots that are set
 * only through the register methods. It tracks the current activity through a weak reference, so
 * it can finish that activity and answer task-root checks.
 */
package o

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garmeza.react.D11ReactTransparentActivity
import com.garmeza.react.ReactLifecycleDelegateImpl
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import com.app.dream11Pro.R
import shared.ReactLifecycleDelegate
import shared.ReactRouteParams as TransparentActivityOptions

object ReactBridge {

  private const val MODULE_NAME = "d11_react_native"

  /**
   * Weak, so the bridge never keeps a destroyed activity alive. It starts empty, so get() returns
   * null until setCurrentActivity is called.
   */
  private var currentActivity = WeakReference<Activity>(null)

  init {
    // Initial values whose results are not kept.
    WeakReference<ReactApplication>(null)
    emptyList<Any>()
  }

  /**
   * Each slot holds one callback, and registering again replaces the previous one.
   */
  var startActivityCallback: ((Int, Int, Intent?) -> Unit)? = null
    private set

  var activityResultCallback: ((Int, Int, Intent?) -> Unit)? = null
    private set

  var permissionCallback: ((Int, Array<String>, IntArray) -> Unit)? = null
    private set

  fun registerStartActivityCallback(c: (Int, Int, Intent?) -> Unit) {
    startActivityCallback = c
  }

  fun registerActivityResultCallback(callback: (Int, Int, Intent?) -> Unit) {
    activityResultCallback = callback
  }

  fun registerPermissionCallback(c: (Int, Array<String>, IntArray) -> Unit) {
    permissionCallback = c
  }

  fun moduleName() = MODULE_NAME

  fun createReactHost(
      application: Application,
      nativeModules: List<Class<out ReactContextBaseJavaModule>>,
      nativeViewManagers: List<Class<out ViewManager<*, *>>>,
      appVersion: String,
      useDeveloperSupport: Boolean,
      useProductionSupport: Boolean,
      jsBundleFetchedNotifier: PublishSubject<String>
  ): ReactApplication {
    registerApplication(application, nativeModules, appVersion)
    // Throws if the CODEPUSH_DEPLOYMENT_KEY string resource is missing.
    val deploymentKey =
        application.resources.getString(R.string.CODEPUSH_DEPLOYMENT_KEY)
    val codePush =
        CodePushConfig(deploymentKey, application, useDeveloperSupport)
    // The path is emitted synchronously, before the host is built. Because a PublishSubject
    // delivers only to current subscribers, a subscriber added after this call never sees the
    // path.
    jsBundleFetchedNotifier.onNext(resolveBundleFile(useProductionSupport))
    return ReactHostImpl(
        application,
        nativeModules,
        nativeViewManagers,
        useDeveloperSupport,
        useProductionSupport,
        codePush
    )
  }

  fun createLifecycleDelegate(app: ReactApplication): ReactLifecycleDelegate {
    return ReactLifecycleDelegateImpl(app)
  }

  fun startTransparentActivity(context: Context?, options: TransparentActivityOptions?) {
    // A null context makes this a silent no-op.
    if (context == null) return
    val intent =
        D11ReactTransparentActivity.Companion.createIntent(context, options)
    context.startActivity(intent)
  }

  fun setCurrentActivity(activity: Activity?) {
    this.currentActivity = WeakReference<Activity>(activity)
  }

  fun finishCurrentActivity() {
    // Does nothing when no activity was set or it has already been collected.
    currentActivity.get()?.apply {
      val handler = Handler(Looper.getMainLooper())
      // Posted to the main looper, so finish runs on the UI thread even when called from another
      // thread. Inside apply, this is the activity.
      handler.post {
        finishActivity(this)
      }
    }
  }

  /**
   * False when no activity is held or when it is not an AppCompatActivity.
   */
  fun isTaskRoot() = (currentActivity.get() as? AppCompatActivity)?.isTaskRoot == true

  /**
   * In production the CodePush bundle path is used, falling back to the packaged assets bundle if
   * lookup throws. Otherwise the assets bundle is always used.
   */
  private fun resolveBundleFile(isProduction: Boolean) =
      if (isProduction) {
        try {
          CodePushConfig.getJSBundleFile()
        } catch (e: Exception) {
          "assets://index.android.bundle"
        }
      } else "assets://index.android.bundle"

  private fun finishActivity(activity: Activity) {
    // Activities that are not AppCompatActivity are left running.
    val appCompatActivity = activity as? AppCompatActivity
    appCompatActivity?.finish()
  }

  fun registerApplication(
      application: Application,
      nativeModules: List<Class<out ReactContextBaseJavaModule>>,
      appVersion: String
  ) {
    WeakReference(application as? ReactApplication)
  }
}
