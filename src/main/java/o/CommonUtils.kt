package o

import android.content.Context
import android.net.Uri
import java.io.File
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object CommonUtils {
    /** The bytes behind a content URI, as an upload body. */
    @JvmStatic
    fun createRequestBody(context: Context, uri: Uri): RequestBody =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toRequestBody()

    /** A file, as an upload body. */
    @JvmStatic
    fun createRequestBody(path: String): RequestBody = File(path).asRequestBody()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
}
