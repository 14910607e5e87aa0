package o

import android.graphics.Bitmap

import java.security.MessageDigest

public open class CircleCropTransformation : BitmapTransform() {
    private companion object {
        /**
         * These bytes form the disk cache key, so changing them means entries cached under the old
         * key are no longer found.
         */
        private val ID_BYTES="com.bumptech.glide.load.resource.bitmap.CircleCrop.1".toByteArray(CHARSET)
    }

    override fun transform(
        callback: BitmapReusePool,
        bitmap: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = BitmapTransforms.circleCrop(callback, bitmap, outWidth, outHeight)

    override fun equals(other: Any?): Boolean = other is CircleCropTransformation

    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(ID_BYTES)
    }

    /**
     * Every instance is equal to every other, so a fixed hash code keeps equals and hashCode
     * consistent.
     */
    override fun hashCode(): Int = 1101716364
}
