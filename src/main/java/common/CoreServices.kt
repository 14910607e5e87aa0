package common

import fonts.EventPublisher

/**
 * The services every part of the app uses: feature flags, the event publisher and the context
 * that published events carry.
 */
class CoreServices(
    private val featureServices: FeatureServices,
    private val eventPublisher: EventPublisher,
    private val eventContextProvider: EventContextProvider
) {
    fun getFeatureServices(): FeatureServices = featureServices

    fun getEventPublisher(): EventPublisher = eventPublisher

    fun getEventContextProvider(): EventContextProvider = eventContextProvider
}
