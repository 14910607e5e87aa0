/*
 * Looks up the app feature from the registry singleton anew on every invocation rather than
 * caching it.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory as FeatureRegistry
import shared.AppFeatureDelegate as AppFeature

/** Supplies the [AppFeature] from the [FeatureRegistry]. */
internal object AppFeatureProvider : () -> AppFeature {
    override fun invoke(): AppFeature = FeatureRegistry.getInstance().appFeature
}
