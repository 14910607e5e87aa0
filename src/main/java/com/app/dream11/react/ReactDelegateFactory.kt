package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import o.ReactDelegate
import o.ReactDelegateProvider

/**
 * Resolves the [ReactDelegate] from the application context, which must implement
 * [ReactDelegateProvider].
 */
internal class ReactDelegateFactory(
    private val reactApplicationContext: ReactApplicationContext
) : () -> ReactDelegate {
    override fun invoke(): ReactDelegate {
        // The cast throws ClassCastException if the application does not implement
        // ReactDelegateProvider. The delegate is resolved again on every call.
        val provider = reactApplicationContext.applicationContext as ReactDelegateProvider
        return provider.getReactDelegate()
    }
}
