package adapter

import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.UIImplementation
import com.facebook.react.uimanager.UIManagerModule

// In no file, written from the dream list adapter's calls: React keeps a UI manager's shadow nodes in its UI
// implementation's registry, which resolves a tag to its node (null for a tag it doesn't hold).
object ShadowNodeRegistryProvider {
    fun getShadowNodeRegistry(manager: UIManagerModule): UIImplementation? = manager.uiImplementation
}

fun UIImplementation.getNode(tag: Int): ReactShadowNode<*>? = resolveShadowNode(tag)
