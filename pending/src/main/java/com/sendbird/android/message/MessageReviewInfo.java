/*
 * Parses a message review record from JSON into a status and optional original-message details,
 * and can serialise it back. A missing or unrecognised status string falls back to IN_REVIEW, so
 * status is never null. The original_message_info field becomes an OriginalMessageInfo only when
 * the lookup yields a value. Serialisation writes the status by its canonical string and nests the
 * original info only when it is present.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.Checks;

public final class MessageReviewInfo {
    @NotNull
    private final MessageReviewStatus status;
    @Nullable
    private final OriginalMessageInfo originalMessageInfo;

    public MessageReviewInfo(@NotNull JsonObject jsonObject) {
        Checks.checkNotNullParameter(jsonObject, "jsonObject");
        MessageReviewStatus messageReviewStatus = null;
        String jsonString = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "status");
        if (jsonString != null)
        {
            messageReviewStatus = MessageReviewStatus.Companion.from$sendbird_release(jsonString);
        }

        MessageReviewStatus rMessageReviewStatus = messageReviewStatus;
        // Matching is case-insensitive, so status "approved" gives APPROVED. A status of
        // "rejected", or no status field at all, leaves null here, and that null becomes
        // IN_REVIEW.
        if (messageReviewStatus == null)
        {
            rMessageReviewStatus = MessageReviewStatus.IN_REVIEW;
        }

        this.status = rMessageReviewStatus;
        // The lookup result is typed as JsonElement and is converted with getAsJsonObject before
        // OriginalMessageInfo is built. A null lookup leaves originalMessageInfo null.
        JsonElement jsonObject1 = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject, "original_message_info");
        JsonObject rJsonObject = null;
        OriginalMessageInfo rOriginalMessageInfo = null;
        if (jsonObject1 != null) {
            rJsonObject = jsonObject1.getAsJsonObject();
        }

        if (rJsonObject != null) {
            rOriginalMessageInfo = new OriginalMessageInfo(rJsonObject);
        }

        this.originalMessageInfo = rOriginalMessageInfo;
    }

    @NotNull
    public final MessageReviewStatus getStatus() {
        return this.status;
    }

    @Nullable
    public final OriginalMessageInfo getOriginalMessageInfo() {
        return this.originalMessageInfo;
    }

    @NotNull
    public final JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = new JsonObject();

        // The canonical value is written whatever case the input used. For example, input
        // "approved" is written back as "Approved".
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "status", this.status.getValue());
        OriginalMessageInfo originalMessageInfo = this.originalMessageInfo;

        if (originalMessageInfo != null) {
            JsonObjectExtensionsKt.addIfNonNull(jsonObject, "original_message_info"
                    , originalMessageInfo.toJson$sendbird_release());
        }

        return jsonObject;
    }

    @Override
    @NotNull
    public String toString() {
        return "MessageReviewInfo(status=" + this.status + ", originalMessageInfo=" + this.originalMessageInfo + ')';
    }
}
