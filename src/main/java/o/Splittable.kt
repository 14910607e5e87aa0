/*
 * Joins two interfaces into one type and declares no members.
 */
package o

interface Splittable : onQueueChanged<Any>, `MediaBrowserCompat$MediaItem$1`
