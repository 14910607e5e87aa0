package o

import android.content.Context

/** Deletes the app's cache files. */
object CacheCleaner {
    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
