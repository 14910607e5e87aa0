/*
 * Exposes the registry's deep link handler as a no-argument function, fetching it from the
 * registry singleton on each call.
 */
package com.app.dream11.react

import o.DeepLinkHandler as DeepLinkingFeature
import com.app.dream11.core.factory.ServiceFactory as FeatureRegistry

/** Supplies the [DeepLinkingFeature] from the [FeatureRegistry]. */
internal object DeepLinkingFeatureProvider : () -> DeepLinkingFeature {
    override fun invoke(): DeepLinkingFeature = FeatureRegistry.getInstance().deepLinkHandler
}
