/*
 * Merges Source, Component and the `MediaBrowserCompat$ConnectionCallback` type into one
 * interface; its nested Mappers class is empty.
 */
package o

import o.`MediaBrowserCompat$ConnectionCallback`

interface ConnectionCallbacks : Source, Component, `MediaBrowserCompat$ConnectionCallback` {

    class Mappers {
    }
}
