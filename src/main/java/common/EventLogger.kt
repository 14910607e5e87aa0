package common

/**
 * Logs the app's analytics events.
 */
interface EventLogger
