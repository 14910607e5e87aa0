/*
 * Combines onExtrasChanged, with Any? and Unit, and `MediaBrowserCompat$MediaBrowserImplBase$5`
 * into one interface without members.
 */
package o

interface onServiceDisconnected : onExtrasChanged<Any?, Unit>, `MediaBrowserCompat$MediaBrowserImplBase$5`
