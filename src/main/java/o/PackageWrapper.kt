/*
 * Offers lists of native module and view manager classes to React Native as one ReactPackage. It
 * creates each class by reflection, passing the ReactApplicationContext. Each class needs a public
 * constructor taking only ReactApplicationContext, otherwise getConstructor throws
 * NoSuchMethodException. Every call builds new instances in list order.
 */
package o

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

class PackageWrapper(
    private val nativeModules: List<Class<out ReactContextBaseJavaModule>>,
    private val nativeViewManagers: List<Class<out ViewManager<*, *>>>
) : ReactPackage {

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return nativeViewManagers.map { clazz ->
            val constructor = clazz.getConstructor(ReactApplicationContext::class.java)
            constructor.newInstance(reactContext)
        }
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return nativeModules.map { clazz ->
            val constructor = clazz.getConstructor(ReactApplicationContext::class.java)
            constructor.newInstance(reactContext)
        }
    }
}
