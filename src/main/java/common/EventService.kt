package common

/**
 * The app's analytics event service.
 */
interface EventService
