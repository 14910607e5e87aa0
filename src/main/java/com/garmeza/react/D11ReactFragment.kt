/*
 * Hosts a React Native component inside a fragment. onCreate builds a ReactRootView and starts the
 * component named in the arguments, onCreateView hands that view to the framework, and onDestroy
 * unmounts it. Between onAttach and onDetach two observers follow the host activity's lifecycle,
 * passing pause, resume and destroy on to the shared React instance manager. Permission requests
 * keep one listener, which the next result consumes and clears.
 */
package com.garmeza.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import o.UserLogSink as LogProvider
import common.PermissionRequester
import com.facebook.react.modules.core.PermissionListener as PermissionResultListener

open class D11ReactFragment : Fragment(), PermissionRequester {

    private var reactRootView: ReactRootView? = null
    private var permissionListener: PermissionResultListener? = null
    private var logProvider: LogProvider? = null
    lateinit var userLogLifeCycleObsr: UserLogLifecycleObserver

    /**
     * Null before attach or when the application is not a ReactApplication; every caller uses safe
     * calls, so React forwarding then does nothing.
     */
    protected val reactNativeHost: ReactNativeHost?
        get() {
            val app = activity?.application
            if (app is ReactApplication) return app.reactNativeHost
            return null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null, so the base class gets no saved state to restore.
        super.onCreate(null)

        // Missing arguments give a null component name and null initial params.
        val componentName = arguments?.getString("arg_component_name")
        val initialParams = arguments?.getBundle("arg_initial_params")

        DoubleTapReloadRecognizer()

        reactRootView = ReactRootView(context)
        reactRootView?.startReactApplication(reactNativeHost?.reactInstanceManager, componentName, initialParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results only to an instance that already exists.
        if (reactNativeHost?.hasInstance() == true) {
            reactNativeHost?.reactInstanceManager?.onActivityResult(
                activity,
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onDestroy() {
        releaseReactRootView()
        super.onDestroy()
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    fun releaseReactRootView() {
        reactRootView?.let {
            it.unmountReactApplication()
            reactRootView = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the application does not implement the sink; the observer receives it either
        // way.
        logProvider = context.applicationContext as? LogProvider
        userLogLifeCycleObsr = UserLogLifecycleObserver(this::class.java.simpleName, logProvider)
        // The host must be an AppCompatActivity, or this cast throws.
        val ac = context as AppCompatActivity
        // The observers follow the activity's lifecycle, not the fragment's.
        ac.lifecycle.addObserver(lifecycleListener)
        ac.lifecycle.addObserver(userLogLifeCycleObsr)
    }

    override fun onDetach() {
        ((context as AppCompatActivity).lifecycle).removeObserver(lifecycleListener)
        ((context as AppCompatActivity).lifecycle).removeObserver(userLogLifeCycleObsr)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires onCreate to have run first; if the root view is null, for example after
        // releaseReactRootView, this throws.
        return reactRootView!!
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        handlePermissionsResult(requestCode, permissions, grantResults)
    }

    private fun handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The listener is cleared after one result, so a later result with no new request is
        // dropped.
        if (permissionListener != null) {
            permissionListener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
            permissionListener = null
        }
    }

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionResultListener
    ) {
        // Only one listener is held, so a second request before the first result replaces the
        // first listener.
        this.permissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onAttach registers
     * it.
     */
    private val lifecycleListener = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPauseView() {
            try {
                if (activity != null && reactNativeHost?.hasInstance() == true) {
                    // Pauses only when React's current activity is this fragment's activity, so
                    // pausing another activity leaves React running; any throwable is printed and
                    // swallowed.
                    if (reactNativeHost?.reactInstanceManager?.currentReactContext?.currentActivity == activity) {
                        reactNativeHost?.reactInstanceManager?.onHostPause(activity)
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumeView() {
            if (reactNativeHost?.hasInstance() == true) {
                // The host activity must implement DefaultHardwareBackBtnHandler; otherwise
                // resuming throws from inside the lifecycle callback.
                if (activity is DefaultHardwareBackBtnHandler) {
                    reactNativeHost?.reactInstanceManager?.onHostResume(
                        activity,
                        activity as DefaultHardwareBackBtnHandler?
                    )
                } else {
                    throw ClassCastException("Host Activity does not implement DefaultHardwareBackBtnHandler")
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onActivityDestroy() {
            if (reactNativeHost?.hasInstance() == true) {
                reactNativeHost?.reactInstanceManager?.onHostDestroy(activity)
            }
        }
    }

    companion object {
        /** What o.PermissionCallback calls: hands a permission result to the fragment's listener. */
        @JvmStatic
        fun onPermissionResult(fragment: D11ReactFragment, requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
            fragment.handlePermissionsResult(requestCode, permissions, grantResults)
    }
}
