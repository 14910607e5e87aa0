package com.app.dream11.react

import o.AppFeature
import o.FeatureRegistry

/** Supplies the [AppFeature] from the [FeatureRegistry]. */
internal object AppFeatureProvider : () -> AppFeature {
    /**
     * The registry is queried on every call, and the feature is never cached here.
     */
    override fun invoke(): AppFeature = FeatureRegistry.getInstance().appFeature
}
