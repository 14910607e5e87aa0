/*
 * Registers the React Native view NativeChatWindowView, whose instances are inflated native
 * containers showing a chat background image. The controller that supplies the image URL is
 * created lazily on first use and then shared by all views from this manager.
 */
package com.app.dream11.react

import android.view.LayoutInflater
import android.widget.ImageView
import com.app.dream11Pro.R
import com.app.dream11.chat.SocialController
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import o.ImageLoader

class NativeChatWindowViewGroupManager(context: ReactApplicationContext) : NativeFragmentViewGroupManager(context) {

    var context = context
    private val socialController: SocialController by lazy { SocialController() }

    override fun getName(): String {
        return "NativeChatWindowView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): NativeFrameLayout {
        val view = LayoutInflater.from(reactContext).inflate(R.layout.native_container_layout, null) as NativeFrameLayout
        // If the layout has no view with this id, the lookup yields null and no background image
        // is loaded.
        var background = view.findViewById(R.id.image) as ImageView?
        background?.let {
            ImageLoader.loadImage(socialController.getChatBackgroundImage(), it)
        }
        return view
    }
}
