/*
 * Immutable mute state, read once from a JSON object. The getters return the parsed values and
 * toString lists all five of them.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import runtime.Checks;

public final class MutedInfoResult {
    private final String description;
    private final long endAt;
    private final boolean isMuted;
    private final long remainingDuration;
    private final long startAt;

    /**
     * Each key has a fallback: is_muted becomes false, description becomes null, and start_at,
     * end_at and remaining_duration become -1. So -1 marks a time value the object did not carry,
     * and callers must not treat it as a real timestamp or duration.
     */
    public MutedInfoResult(JsonObject obj) {
        Checks.checkNotNullParameter(obj, "obj");
        this.isMuted = JsonObjectExtensionsKt.getBooleanOrDefault(obj, "is_muted", false);
        this.description = JsonObjectExtensionsKt.getStringOrNull(obj, "description");
        this.startAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "start_at", -1L);
        this.endAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "end_at", -1L);
        this.remainingDuration = JsonObjectExtensionsKt.getLongOrDefault(obj, "remaining_duration", -1L);
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getEndAt() {
        return this.endAt;
    }

    public final long getRemainingDuration() {
        return this.remainingDuration;
    }

    public final long getStartAt() {
        return this.startAt;
    }

    public final boolean isMuted() {
        return this.isMuted;
    }

    @Override
    public String toString() {
        return "MutedInfoResult(isMuted=" + this.isMuted + ", description=" + this.description + ", startAt=" + this.startAt + ", endAt=" + this.endAt + ", remainingDuration=" + this.remainingDuration + ')';
    }
}
