package common

/**
 * The platform (device and screens) as the services see it.
 */
interface PlatformService
