package fonts

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import o.MimeTypes
import java.io.File

/** The files the pickers hand to JS. */
object FileUtils {
    /**
     * A local path for what a picker gives: a file path as it is, a file URI's path, and a content URI's data
     * copied to a file of the cache, named by the URI's last segment.
     */
    @JvmStatic
    fun resolvePath(context: Context, path: String): String {
        val uri = Uri.parse(path)
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path!!
            ContentResolver.SCHEME_CONTENT -> {
                val copy = File(context.cacheDir, File(uri.lastPathSegment!!).name)
                context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
                copy.absolutePath
            }
            else -> path
        }
    }

    @JvmStatic
    fun getMimeType(path: String): String? = MimeTypes.getMimeType(File(path))
}
