package common

/**
 * A cache of data the services fetched.
 */
class DataCache
