package fonts

import android.view.View
import com.facebook.react.uimanager.UIManagerModule

/** Finds the native view React Native created for a tag. */
class ViewResolver(private val uiManager: UIManagerModule) {
    fun resolveView(tag: Int, viewName: String): View? {
        return uiManager.resolveView(tag)
    }
}
