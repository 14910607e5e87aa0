/*
 * Turns the server's description of an uploaded file into read-only properties and builds each
 * Thumbnail with the same auth flag. Three properties accept two JSON key spellings, and toJson
 * writes back only the first spelling. The public url appends the context's eKey when auth is
 * required. plainUrl, equality, hashing and toUploadableFileUrlInfo use the bare URL and ignore
 * the context.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * Represents UploadedFileInfo that returned when the file is uploaded.
 */
public class UploadedFileInfo(
    private val context: SendbirdContext,
    obj: JsonObject
) {
    /**
     * Must stay declared above the init block, which reads it when building thumbnails.
     */
    internal val requireAuth = obj.getBooleanOrDefault("require_auth", false)
    public val plainUrl: String = obj.getStringOrDefault("url", "")
    public val thumbnails: List<Thumbnail>
    /**
     * Falls back from file_name to name, then to "File". For example, JSON with only name "a.png"
     * gives "a.png".
     */
    public val fileName: String = obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"
    public val fileType: String = obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""
    /**
     * When neither file_size nor size yields an int, the size is 0.
     */
    public val fileSize: Int = obj.getIntOrNull("file_size") ?: obj.getIntOrNull("size") ?: 0

    init {
        thumbnails = obj.getAsJsonObjectList("thumbnails", emptyList())
            .map { Thumbnail(context, it, requireAuth) }
    }

    /**
     * Recomputed on every read, so it follows the context's current eKey. With requireAuth false
     * it equals plainUrl.
     */
    public val url: String
        get() = if (requireAuth) plainUrl + "?auth=" + context.eKey else plainUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // context is not compared, so two objects built from the same data under different
        // contexts are equal.
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that equals compares, so equal objects get equal hashes.
        return HashUtils.generateHashCode(
            requireAuth,
            plainUrl,
            thumbnails,
            fileName,
            fileType,
            fileSize,
        )
    }

    /**
     * Uses the first-choice key for each property, so an object rebuilt from this JSON reads back
     * the same scalar values.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }

    /**
     * Passes plainUrl, not url, so the auth query is never included. The thumbnails are serialized
     * as in toJson.
     */
    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo {
        return UploadableFileUrlInfo(
            url = this.plainUrl,
            thumbnails = this.thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth = this.requireAuth,
            size = this.fileSize,
            name = this.fileName,
            type = this.fileType
        )
    }
}
