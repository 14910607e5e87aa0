package com.app.dream11.react

import o.AppFeatureHolder
import o.UserSessionManager as LoginFeature

/** Supplies the [LoginFeature] from the [AppFeatureHolder]. */
internal object LoginFeatureProvider : () -> LoginFeature {
    /**
     * The feature is looked up in the registry on each call, and nothing is cached here.
     */
    override fun invoke(): LoginFeature = AppFeatureHolder.getInstance().loginFeature
}
