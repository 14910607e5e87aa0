/*
 * Exposes the registry's home feature under the UserFeature alias, fetching it from the registry
 * singleton on each call.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory as FeatureRegistry
import shared.HomeFeature as UserFeature

/** Supplies the [UserFeature] from the [FeatureRegistry]. */
internal object HomeFeatureProvider : () -> UserFeature {
    override fun invoke(): UserFeature = FeatureRegistry.getInstance().homeFeature
}
