/*
 * Provides a ReactApplication whose ReactNativeHost is built once, when the object is constructed.
 * Property initializers run before the init block, so host exists by the time ReactHostSetup.setup
 * and NativeLoader.load use it. The host Factory.create returns uses developer support as
 * configured. Its packages are the autolinked PackageList, then a PackageWrapper for the given
 * classes, then the CodePush instance. It loads its JS bundle from CodePush in production and from
 * packaged assets otherwise. It always runs on Hermes.
 */
package o

import android.app.Application
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

class ReactHostImpl(
    application: Application,
    nativeModules: List<Class<out ReactContextBaseJavaModule>>,
    nativeViewManagers: List<Class<out ViewManager<*, *>>>,
    useDeveloperSupport: Boolean,
    useProductionSupport: Boolean,
    codePushInstance: CodePushConfig
) : ReactApplication {

    val host: ReactNativeHost = Factory.create(
        application,
        nativeModules,
        nativeViewManagers,
        useDeveloperSupport,
        useProductionSupport,
        codePushInstance
    )

    init {
        ReactHostSetup.setup(host, application, useDeveloperSupport)
        NativeLoader.load(application)
    }

    /**
     * Always returns the single host built at construction.
     */
    override val reactNativeHost: ReactNativeHost get() {
        return host
    }

    object Factory {
        fun create(
            application: Application,
            nativeModules: List<Class<out ReactContextBaseJavaModule>>,
            nativeViewManagers: List<Class<out ViewManager<*, *>>>,
            useDeveloperSupport: Boolean,
            useProductionSupport: Boolean,
            codePushInstance: CodePushConfig
        ): ReactNativeHost {
            return object : ReactNativeHost(application) {
                override fun getUseDeveloperSupport(): Boolean = useDeveloperSupport

                override fun getPackages(): List<ReactPackage> {
                    val defaultPackages = PackageList(this).packages
                    val extraPackages = listOf(
                        PackageWrapper(nativeModules, nativeViewManagers)
                    )
                    // The order is defaults, then the wrapped native classes, then CodePush.
                    return defaultPackages + extraPackages + listOf(codePushInstance)
                }

                override fun getJSBundleFile(): String {
                    // No fallback here: when useProductionSupport is set, an exception from
                    // CodePushConfig.getJSBundleFile reaches the caller.
                    return if (useProductionSupport) CodePushConfig.getJSBundleFile() else "assets://index.android.bundle"
                }

                override fun getJSMainModuleName(): String = "index"

                /**
                 * If the Hermes native library cannot load, the error is printed and rethrown, so
                 * no other executor is tried.
                 */
                override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory {
                    try {
                        HermesExecutor.loadLibrary()
                        return HermesExecutorFactory()
                    } catch (error: UnsatisfiedLinkError) {
                        error.printStackTrace()
                        throw error
                    }
                }
            }
        }
    }
}
