/*
 * Gzips each named stream into its own file under a target directory. archiveStreams opens each
 * stream and gzipStream copies it in 8 KB chunks. An IOException on one stream skips only that
 * stream.
 */
package o

import com.google.firebase.crashlytics.internal.common.CommonUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPOutputStream

/**
 * Gzip archiving implementation.
 */
internal object StreamArchiver {
  fun archiveStreams(inputPath: File?, streams: List<NamedStream>) {
    for (stream in streams) {
      var inputStream: InputStream? = null
      try {
        inputStream = stream.openStream()
        if (inputStream != null) {
          gzipStream(inputStream, File(inputPath, stream.fileName()))
        }
      } catch (e: IOException) {

      } finally {
        CommonUtils.closeQuietly(inputStream)
      }
    }
  }

  @Throws(IOException::class)
  private fun gzipStream(inputStream: InputStream?, gzippedFile: File) {
    if (inputStream == null) {
      return
    }
    val buffer = ByteArray(8192)
    var gzos: GZIPOutputStream? = null
    try {
      gzos = GZIPOutputStream(FileOutputStream(gzippedFile))
      var count = 0
      // Loops until read returns -1 at end of stream; with a non-empty buffer, a read never
      // returns 0.
      while (inputStream.read(buffer).also { count = it } > 0) {
        gzos.write(buffer, 0, count)
      }
      // finish() writes the gzip trailer before the stream is closed.
      gzos.finish()
    } finally {
      CommonUtils.closeQuietly(gzos)
    }
  }
}
