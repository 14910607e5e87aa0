package common

/**
 * The network state services use.
 */
interface NetworkService
