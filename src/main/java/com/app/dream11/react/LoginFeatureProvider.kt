package com.app.dream11.react

import o.IntRange as FeatureRegistry
import o.UserSessionManager as LoginFeature

/** Supplies the [LoginFeature] from the [FeatureRegistry]. */
internal object LoginFeatureProvider : () -> LoginFeature {
    /**
     * The feature is looked up in the registry on each call, and nothing is cached here.
     */
    override fun invoke(): LoginFeature = FeatureRegistry.getInstance().loginFeature
}
