/*
 * Glide bitmap transformation that crops images to a circle through
 * TransformationUtils.circleCrop, drawing from the given bitmap pool. Every instance is equal to
 * every other and shares one hash and one disk cache key, so Glide caches them as the same
 * transformation.
 */
package o

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

public open class CircleCropTransformation : BitmapTransformation() {
    private companion object {
        private val ID_BYTES="com.bumptech.glide.load.resource.bitmap.CircleCrop.1".toByteArray(CHARSET)
    }

    override fun transform(
        callback: BitmapPool,
        bitmap: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = TransformationUtils.circleCrop(callback, bitmap, outWidth, outHeight)

    override fun equals(other: Any?): Boolean = other is CircleCropTransformation

    /**
     * Changing these bytes changes the cache key, so images cached before the change would no
     * longer match.
     */
    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(ID_BYTES)
    }

    /**
     * A constant hash is consistent with equals, which treats all instances as equal.
     */
    override fun hashCode(): Int = 1101716364
}
