/*
 * Owns one size-bounded, LRU-evicted disk cache for video bytes. wrapWithCache layers it over an
 * upstream DataSource factory, so reads are served from the cache and fetched data is written back
 * into it. precache walks a playlist one entry at a time on an IO coroutine, writing each entry
 * with a CacheWriter. The cache and its sink and file source factories are built lazily and shared
 * by every factory wrapWithCache returns.
 */
package o

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.alneren.video.FcSdk
import com.alneren.video.base.VideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoCacheManager(val context: Context) {

private val tag = "VideoCacheManager"
/**
 * 90 MiB; once the cache grows past this, the evictor drops the least recently used content.
 */
private val cacheSize = 90 * 1024 * 1024L

/**
 * Built on first use; a SimpleCache locks its folder, so only one instance may use
 * context.cacheDir at a time.
 */
private val cache by lazy {
    SimpleCache(
        context.cacheDir,
        LeastRecentlyUsedCacheEvictor(cacheSize),
        StandaloneDatabaseProvider(context)
    )
}

private val cacheSinkFactory: CacheDataSink.Factory by lazy {
    CacheDataSink.Factory().setCache(cache)
}

private val fileSourceFactory: FileDataSource.Factory by lazy { FileDataSource.Factory() }

fun wrapWithCache(upstreamFactory: DataSource.Factory): DataSource.Factory {
    return CacheDataSource.Factory()
        .setCache(cache)
        .setCacheWriteDataSinkFactory(cacheSinkFactory)
        .setCacheReadDataSourceFactory(fileSourceFactory)
        .setUpstreamDataSourceFactory(upstreamFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        .setEventListener(object : CacheDataSource.EventListener {
            override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                log(Log.INFO, "onCachedBytesRead", "cacheSizeBytes $cachedBytesRead")
            }

            override fun onCacheIgnored(reason: Int) {
                log(Log.INFO, "onCacheIgnored", "Reason $reason")
            }
        })
}

private fun cacheWrite(
    dataSpec: DataSpec,
    progressListener: CacheWriter.ProgressListener,
    dataSource: CacheDataSource
) {
    val cacheDataSourceForPreCache = dataSource
    // Blocks until the whole spec is cached or fails; failures are only printed, so the playlist
    // walk still goes on to the next entry.
    runCatching {
        CacheWriter(cacheDataSourceForPreCache, dataSpec, null, progressListener).cache()
    }.onFailure { it.printStackTrace() }
}

private fun log(logLevel: Int, label: String, info: String) {
    FcSdk.logger.log(logLevel, tag, " methodName-$label extraString- $info")
}

// Caches the first playable entry, then continues with the rest of the list.
fun precache(videoPlaylist: ArrayList<VideoSource>?) {
    if (!videoPlaylist.isNullOrEmpty()) {
        val videoSourceData = videoPlaylist[0]
        // Removes the head in place, so the caller's list shrinks and each recursive call takes
        // the next entry; a three-entry list is empty after three calls, and entries without
        // content are skipped.
        videoPlaylist.removeAt(0)
        if (videoSourceData.hasContent()) {
            val uri = Uri.parse(videoSourceData.url)
            val dataSpec = DataSpec(uri)
            val progressListener = PrecacheProgressListener()
            val dataSource = FcSdk.getInstance().dataSourceFactoryProvider.createDataSourceFactory(
                context,
                true,
                videoSourceData.networkProtocol,
                videoSourceData.requestHeaders
            ).createDataSource() as CacheDataSource
            // The next entry starts only after this write returns, so downloads run one at a time.
            GlobalScope.launch(Dispatchers.IO) {
                cacheWrite(dataSpec, progressListener, dataSource)
                precache(videoPlaylist)
            }
        } else {
            precache(videoPlaylist)
        }
    }
}

companion object {
    // No-op.
    @JvmStatic
    fun reset() {}
}
}
