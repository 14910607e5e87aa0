package com.app.dream11.react

import o.DeepLinkingFeature
import o.FeatureRegistry

/** Supplies the [DeepLinkingFeature] from the [FeatureRegistry]. */
internal object DeepLinkingFeatureProvider : () -> DeepLinkingFeature {
    /**
     * The feature is fetched from the registry on each call, and nothing is cached here.
     */
    override fun invoke(): DeepLinkingFeature = FeatureRegistry.getInstance().deepLinkingFeature
}
