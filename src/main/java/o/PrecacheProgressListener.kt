package o

import android.util.Log
import androidx.media3.datasource.cache.CacheWriter
import com.alneren.video.FcSdk

/** Logs how far a pre-cache write has got. */
class PrecacheProgressListener : CacheWriter.ProgressListener {
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        FcSdk.logger.log(Log.VERBOSE, "VideoCacheManager", "precache $bytesCached of $requestLength")
    }
}
