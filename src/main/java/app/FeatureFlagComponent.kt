/*
 * A builder takes the module, then build creates the component, which asks the module for the
 * service once and returns that same instance on every call.
 */
package app

import com.dream.sports.feature.di.FeatureFlagModule

/** The feature-flag plugin's graph: the service its module makes, once. */
class FeatureFlagComponent private constructor(module: FeatureFlagModule) {
    private val service = module.provideFeatureFlagService()

    fun featureFlagService(): BaseFeatureFlagService = service

    class Builder {
        /**
         * Calling build() before featureFlagModule throws, since this lateinit property is then
         * read unset.
         */
        private lateinit var module: FeatureFlagModule

        fun featureFlagModule(module: FeatureFlagModule) = apply { this.module = module }

        fun build() = FeatureFlagComponent(module)
    }
}

object FeatureFlagComponentFactory {
    @JvmStatic
    fun builder() = FeatureFlagComponent.Builder()
}
