package common

/**
 * The app's EventLogger.
 */
class EventLoggerImpl : EventLogger
