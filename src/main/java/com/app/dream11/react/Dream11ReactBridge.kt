package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import java.lang.ref.WeakReference

/**
 * The app's main React bridge module. Made by the registered package for each React context, it keeps that
 * context for the native helpers that reach React without a module of their own.
 */
class Dream11ReactBridge(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    init {
        contextReference = WeakReference(context)
    }

    override fun getName(): String = NAME

    companion object {
        const val NAME = "Dream11ReactBridge"

        private var contextReference = WeakReference<ReactApplicationContext>(null)

        /** The React context of the last bridge made; empty before the first. */
        @JvmStatic
        fun reactContextReference(): WeakReference<ReactApplicationContext> = contextReference
    }
}
