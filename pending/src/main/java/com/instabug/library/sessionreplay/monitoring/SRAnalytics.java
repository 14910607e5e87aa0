/*
 * Holds per-session monitoring counters for session replay: log, network log, user step,
 * screenshot and screenshot metadata counts, drops caused by sampling and storage limits, an
 * aggregate storage flag and a set of error strings. toJson writes each field under a snake_case
 * key, and SRAnalyticsParser.parse reads the same keys back. parse starts from a record with every
 * counter at zero and overwrites only the keys present in the JSON. equals, hashCode and toString
 * cover all eleven fields. The copy methods build new instances with fields replaced, chosen by a
 * bitmask in the static variant, and every field except sessionId and errors can also be changed
 * in place through setters.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Result;

import o.dispatchHoverEvent;
import o.getVisibleVirtualViews;
import o.onSecondaryPointerUp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SRAnalytics implements com.instabug.library.internal.filestore.JsonSerializable {
    public static final Companion Companion = new Companion(null);
    /**
     * The reference never changes, but parse adds parsed errors into this same set in place, so
     * the set must accept additions.
     */
    private final Set errors;
    private boolean aggregateStorageViolation;
    private long ibgLogsCount;
    private long networkLogsCount;
    private long samplingDrops;
    private final String sessionId;
    private long screenshotsCount;
    private long screenshotsMetadataCount;
    private long screenshotsStorageViolationDrops;
    private long sessionStorageViolationDrops;
    private long userStepsCount;

    /**
     * Stores every argument as given with no range checks, so negative counts are kept, and errors
     * is held by reference, not copied.
     */
    public SRAnalytics(
            String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount,
            long screenshotsMetadataCount, long screenshotsCount, long samplingDrops,
            long sessionStorageViolationDrops, long screenshotsStorageViolationDrops,
            boolean aggregateStorageViolation, Set errors) {
        getVisibleVirtualViews.InstrumentAction(sessionId, "sessionId");
        getVisibleVirtualViews.InstrumentAction(errors, "errors");
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
    }

    // Explicit setters and getters
    public final void setIbgLogsCount(long value) {
        ibgLogsCount = value;
    }

    public final void setNetworkLogsCount(long value) {
        networkLogsCount = value;
    }

    public final long getIbgLogsCount() {
        return ibgLogsCount;
    }

    public final long getNetworkLogsCount() {
        return networkLogsCount;
    }

    public final void setScreenshotsMetadataCount(long value) {
        screenshotsMetadataCount = value;
    }

    public final long getScreenshotsCount() {
        return screenshotsCount;
    }

    public final long getScreenshotsMetadataCount() {
        return screenshotsMetadataCount;
    }

    public final void setUserStepsCount(long value) {
        userStepsCount = value;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final long getSessionStorageViolationDrops() {
        return sessionStorageViolationDrops;
    }

    public final long getUserStepsCount() {
        return userStepsCount;
    }

    /**
     * Returns null instead of throwing if building the JSON fails, because the failure is caught
     * into a Result and discarded below.
     */
    @Override
    public JSONObject toJson() {
        Object value;
        try {
            Result.Companion companion = Result.Companion;
            JSONObject json = new JSONObject();
            json.put("session_id", getSessionId());
            json.put("ibg_logs_count", getIbgLogsCount());
            json.put("network_logs_count", getNetworkLogsCount());
            json.put("user_steps_count", getUserStepsCount());
            json.put("screenshots_metadata_count", getScreenshotsMetadataCount());
            json.put("screenshots_count", getScreenshotsCount());
            json.put("sampling_drops", getSamplingDrops());
            json.put("session_storage_violation_drops", getSessionStorageViolationDrops());
            json.put("screenshots_storage_violation_drops", getScreenshotsStorageViolationDrops());
            json.put("aggregate_storage_violation", getAggregateStorageViolation());
            // The JSONArray follows the set's iteration order; for the LinkedHashSet that the
            // default constructor creates, that is insertion order.
            json.put("errors", new JSONArray(getErrors()));
            value = Result.constructor_impl(json);
        } catch (Throwable throwable) {
            Result.Companion failureCompanion = Result.Companion;
            value = Result.constructor_impl(onSecondaryPointerUp.$values(throwable));
        }
        Object t = value;
        // A failed Result maps to null, so callers of toJson must handle a null JSONObject.
        if (Result.isFailure_impl(value)) {
            t = null;
        }
        return (JSONObject) t;
    }

    public final boolean getAggregateStorageViolation() {
        return aggregateStorageViolation;
    }

    public final Set getErrors() {
        return errors;
    }

    public final void setSamplingDrops(long value) {
        samplingDrops = value;
    }

    public final void setScreenshotsCount(long value) {
        screenshotsCount = value;
    }

    public final long getSamplingDrops() {
        return samplingDrops;
    }

    public final void setScreenshotsStorageViolationDrops(long value) {
        screenshotsStorageViolationDrops = value;
    }

    public final void setSessionStorageViolationDrops(long value) {
        sessionStorageViolationDrops = value;
    }

    public final long getScreenshotsStorageViolationDrops() {
        return screenshotsStorageViolationDrops;
    }

    public final void setAggregateStorageViolation(boolean value) {
        aggregateStorageViolation = value;
    }

    // Default values
    public SRAnalytics(
            String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount,
            long screenshotsMetadataCount, long screenshotsCount, long samplingDrops,
            long sessionStorageViolationDrops, long screenshotsStorageViolationDrops,
            boolean aggregateStorageViolation, Set errors,
            int mask, dispatchHoverEvent defaultConstructorMarker) {
        // Applies defaults by bitmask. Each set bit from 2 (ibgLogsCount) up to 1024 (errors)
        // replaces that argument with 0, false or a new LinkedHashSet. Bit 1 is not tested, so
        // sessionId is always taken as given. For example, mask 0x7FE
        // (2+4+8+16+32+64+128+256+512+1024 = 2046) keeps only sessionId and gives zero counters,
        // false and an empty errors set.
        this(
                sessionId,
                (mask & 2) != 0 ? 0 : ibgLogsCount,
                (mask & 4) != 0 ? 0 : networkLogsCount,
                (mask & 8) != 0 ? 0 : userStepsCount,
                (mask & 16) != 0 ? 0 : screenshotsMetadataCount,
                (mask & 32) != 0 ? 0 : screenshotsCount,
                (mask & 64) != 0 ? 0 : samplingDrops,
                (mask & 128) != 0 ? 0 : sessionStorageViolationDrops,
                (mask & 256) == 0 ? screenshotsStorageViolationDrops : 0,
                (mask & 512) != 0 ? false : aggregateStorageViolation,
                (mask & 1024) != 0 ? new LinkedHashSet() : errors
        );
    }

    public static SRAnalytics copy(
            SRAnalytics srAnalytics,
            String sessionId,
            long ibgLogsCount,
            long networkLogsCount,
            long userStepsCount,
            long screenshotsMetadataCount,
            long screenshotsCount,
            long samplingDrops,
            long sessionStorageViolationDrops,
            long screenshotsStorageViolationDrops,
            boolean aggregateStorageViolation,
            Set errors,
            int mask,
            Object defaultConstructorMarker) {
        // Each set bit takes that field from srAnalytics instead of the argument, with bit 1 for
        // sessionId through bit 1024 for errors. For example, mask 0x7FE with a new sessionId
        // copies every other field from srAnalytics under the new id. Bit 1024 passes
        // srAnalytics.errors itself, so the copy and the original then share one set.
        return srAnalytics.copy(
                (mask & 1) != 0 ? srAnalytics.sessionId : sessionId,
                (mask & 2) != 0 ? srAnalytics.ibgLogsCount : ibgLogsCount,
                (mask & 4) != 0 ? srAnalytics.networkLogsCount : networkLogsCount,
                (mask & 8) != 0 ? srAnalytics.userStepsCount : userStepsCount,
                (mask & 16) != 0 ? srAnalytics.screenshotsMetadataCount : screenshotsMetadataCount,
                (mask & 32) != 0 ? srAnalytics.screenshotsCount : screenshotsCount,
                (mask & 64) != 0 ? srAnalytics.samplingDrops : samplingDrops,
                (mask & 128) != 0 ? srAnalytics.sessionStorageViolationDrops : sessionStorageViolationDrops,
                (mask & 256) != 0 ? srAnalytics.screenshotsStorageViolationDrops : screenshotsStorageViolationDrops,
                (mask & 512) != 0 ? srAnalytics.aggregateStorageViolation : aggregateStorageViolation,
                (mask & 1024) != 0 ? srAnalytics.errors : errors
        );
    }

    public final SRAnalytics copy(
            String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount,
            long screenshotsMetadataCount, long screenshotsCount, long samplingDrops,
            long sessionStorageViolationDrops, long screenshotsStorageViolationDrops,
            boolean aggregateStorageViolation, Set errors) {
        // Builds a new instance, but errors is passed by reference, so changes to that set show in
        // both the copy and whoever else holds it.
        getVisibleVirtualViews.InstrumentAction(sessionId, "sessionId");
        getVisibleVirtualViews.InstrumentAction(errors, "errors");
        return new SRAnalytics(
                sessionId,
                ibgLogsCount,
                networkLogsCount,
                userStepsCount,
                screenshotsMetadataCount,
                screenshotsCount,
                samplingDrops,
                sessionStorageViolationDrops,
                screenshotsStorageViolationDrops,
                aggregateStorageViolation,
                errors
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SRAnalytics)) {
            return false;
        }
        SRAnalytics srAnalytics = (SRAnalytics) other;
        if (!getVisibleVirtualViews.$values((Object) sessionId, (Object) srAnalytics.sessionId)) {
            return false;
        }
        if (ibgLogsCount != srAnalytics.ibgLogsCount) {
            return false;
        }
        if (networkLogsCount != srAnalytics.networkLogsCount) {
            return false;
        }
        if (userStepsCount != srAnalytics.userStepsCount) {
            return false;
        }
        if (screenshotsMetadataCount != srAnalytics.screenshotsMetadataCount) {
            return false;
        }
        if (screenshotsCount != srAnalytics.screenshotsCount) {
            return false;
        }
        if (samplingDrops != srAnalytics.samplingDrops) {
            return false;
        }
        if (sessionStorageViolationDrops != srAnalytics.sessionStorageViolationDrops) {
            return false;
        }
        if (screenshotsStorageViolationDrops != srAnalytics.screenshotsStorageViolationDrops) {
            return false;
        }
        if (aggregateStorageViolation != srAnalytics.aggregateStorageViolation) {
            return false;
        }
        if (!getVisibleVirtualViews.$values(errors, srAnalytics.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares, in the same order, using a multiplier of 31 and
        // counting the boolean as 1 or 0. Setters and changes to errors alter the hash, so an
        // instance used as a hash key or kept in a hash set must not be mutated.
        int result = ((((((((((((((((sessionId.hashCode() * 31) + Long.hashCode(ibgLogsCount)) * 31) + Long.hashCode(networkLogsCount)) * 31) + Long.hashCode(userStepsCount)) * 31) + Long.hashCode(screenshotsMetadataCount)) * 31) + Long.hashCode(screenshotsCount)) * 31) + Long.hashCode(samplingDrops)) * 31) + Long.hashCode(sessionStorageViolationDrops)) * 31) + Long.hashCode(screenshotsStorageViolationDrops)) * 31;
        boolean violation = aggregateStorageViolation;
        return ((result + (violation ? 1 : 0)) * 31) + errors.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SRAnalytics(sessionId=")
                .append(sessionId)
                .append(", ibgLogsCount=")
                .append(ibgLogsCount)
                .append(", networkLogsCount=").append(networkLogsCount)
                .append(", userStepsCount=").append(userStepsCount)
                .append(", screenshotsMetadataCount=").append(screenshotsMetadataCount)
                .append(", screenshotsCount=").append(screenshotsCount)
                .append(", samplingDrops=").append(samplingDrops)
                .append(", sessionStorageViolationDrops=").append(sessionStorageViolationDrops)
                .append(", screenshotsStorageViolationDrops=").append(screenshotsStorageViolationDrops)
                .append(", aggregateStorageViolation=").append(aggregateStorageViolation)
                .append(", errors=").append(errors)
                .append(')');
        return builder.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(dispatchHoverEvent defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Stateless parser; the private constructor makes INSTANCE its only instance.
     */
    public static final class SRAnalyticsParser {
        public static final SRAnalyticsParser INSTANCE = new SRAnalyticsParser();

        private SRAnalyticsParser() {
        }

        /**
         * Returns null when "session_id" is absent, because every later field is applied only to a
         * non-null analytics. It also returns null if anything throws. For example,
         * {"ibg_logs_count":5} gives null, while {"session_id":"s1","sampling_drops":3} gives s1
         * with samplingDrops 3, every other counter 0 and an empty errors set.
         */
        public final SRAnalytics parse(JSONObject json) {
            getVisibleVirtualViews.InstrumentAction(json, "json");
            Object value;
            try {
                Result.Companion companion = Result.Companion;
                SRAnalytics analytics = null; // Initial value

                // Every key is only read when the json contains it
                JSONObject sessionIdJson = null;
                if (json.has("session_id")) {
                    sessionIdJson = json;
                }
                if (sessionIdJson != null) {
                    String optString = sessionIdJson.optString("session_id");

                    // A present "session_id" creates the analytics, all other fields start from defaults
                    if (optString != null) {
                        // Mask 0x7FE applies every default except sessionId, which gives zero
                        // counters, false and a new empty LinkedHashSet for the errors step below
                        // to fill.
                        analytics = new SRAnalytics(
                                optString,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                false,
                                null, //set of strings
                                0x7FE,  // defaults for every field except sessionId
                                (dispatchHoverEvent) null
                        );
                    }
                }

                JSONObject ibgLogsJson = null;
                if (json.has("ibg_logs_count")) {
                    ibgLogsJson = json;
                }
                if (ibgLogsJson != null) {
                    // optLong yields 0 when the value can't be read as a number, so a malformed
                    // count becomes 0 rather than an error; the same holds for every count below.
                    long ibgLogsCount = ibgLogsJson.optLong("ibg_logs_count");
                    if (analytics != null) {
                        analytics.setIbgLogsCount(ibgLogsCount);
                    }
                }

                JSONObject networkLogsJson = null;
                if (json.has("network_logs_count")) {
                    networkLogsJson = json;
                }
                if (networkLogsJson != null) {
                    long networkLogsCount = networkLogsJson.optLong("network_logs_count");
                    if (analytics != null) {
                        analytics.setNetworkLogsCount(networkLogsCount);
                    }
                }

                JSONObject userStepsJson = null;
                if (json.has("user_steps_count")) {
                    userStepsJson = json;
                }
                if (userStepsJson != null) {
                    long userStepsCount = userStepsJson.optLong("user_steps_count");
                    if (analytics != null) {
                        analytics.setUserStepsCount(userStepsCount);
                    }
                }

                JSONObject screenshotsMetadataJson = null;
                if (json.has("screenshots_metadata_count")) {
                    screenshotsMetadataJson = json;
                }
                if (screenshotsMetadataJson != null) {
                    long screenshotsMetadataCount = screenshotsMetadataJson.optLong("screenshots_metadata_count");
                    if (analytics != null) {
                        analytics.setScreenshotsMetadataCount(screenshotsMetadataCount);
                    }
                }

                JSONObject screenshotsJson = null;
                if (json.has("screenshots_count")) {
                    screenshotsJson = json;
                }
                if (screenshotsJson != null) {
                    long screenshotsCount = screenshotsJson.optLong("screenshots_count");
                    if (analytics != null) {
                        analytics.setScreenshotsCount(screenshotsCount);
                    }
                }

                JSONObject samplingDropsJson = null;
                if (json.has("sampling_drops")) {
                    samplingDropsJson = json;
                }
                if (samplingDropsJson != null) {
                    long samplingDrops = samplingDropsJson.optLong("sampling_drops");
                    if (analytics != null) {
                        analytics.setSamplingDrops(samplingDrops);
                    }
                }

                JSONObject sessionStorageJson = null;
                if (json.has("session_storage_violation_drops")) {
                    sessionStorageJson = json;
                }
                if (sessionStorageJson != null) {
                    long sessionStorageViolationDrops = sessionStorageJson.optLong("session_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setSessionStorageViolationDrops(sessionStorageViolationDrops);
                    }
                }

                JSONObject screenshotsStorageJson = null;
                if (json.has("screenshots_storage_violation_drops")) {
                    screenshotsStorageJson = json;
                }
                if (screenshotsStorageJson != null) {
                    long screenshotsStorageViolationDrops = screenshotsStorageJson.optLong("screenshots_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setScreenshotsStorageViolationDrops(screenshotsStorageViolationDrops);
                    }
                }

                JSONObject aggregateJson = null;
                if (json.has("aggregate_storage_violation")) {
                    aggregateJson = json;
                }
                if (aggregateJson != null) {
                    // optBoolean falls back to false when the value can't be read as a boolean.
                    boolean aggregateStorageViolation = aggregateJson.optBoolean("aggregate_storage_violation");
                    if (analytics != null) {
                        analytics.setAggregateStorageViolation(aggregateStorageViolation);
                    }
                }

                // Unlike the other keys, errors is read through optJSONArray, so a present value
                // that isn't an array is ignored. Parsed strings are merged into the existing set,
                // and duplicates collapse.
                JSONArray optJSONArray = json.optJSONArray("errors");
                if (optJSONArray != null) {
                    Set mutableStringSet = JsonExtKt.toMutableStringSet(optJSONArray);
                    if (mutableStringSet != null) {
                        if (analytics != null) {
                            Set errors = analytics.getErrors();
                            if (errors != null) {
                                errors.addAll(mutableStringSet);
                            }
                        }
                    }
                }

                value = Result.constructor_impl(analytics);
            } catch (Throwable throwable) {
                Result.Companion failureCompanion = Result.Companion;
                value = Result.constructor_impl(onSecondaryPointerUp.$values(throwable));
            }
            final Object outcome = value;
            // Any exception inside the block becomes null here instead of propagating.
            return (SRAnalytics) (Result.isFailure_impl(outcome) ? null : outcome);
        }
    }
}
