/*
 * Copies ten on/off flags at construction, one passed in directly and nine read from
 * ReplayConfigurations, and turns each flag that is off into a three-digit code string. Because
 * the values sit in final fields, later changes to the configurations do not affect an existing
 * instance.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.configurations.ReplayConfigurations;

import java.util.Set;

import o.getVisibleVirtualViews;
import o.setTextMetricsParams;

public final class SessionReplayFeatureCodes {
    private final boolean aggregateStorageEnabled;
    private final boolean networkLogsEnabled;
    private final boolean samplingEnabled;
    private final boolean sessionReplayEnabled;
    private final boolean screenshotsEnabled;
    private final boolean screenshotsMetadataEnabled;
    private final boolean screenshotsStorageEnabled;
    private final boolean screenshotsUploadEnabled;
    private final boolean sessionStorageEnabled;
    private final boolean userStepsEnabled;

    /**
     * Every configuration flag is read once here; the instance never consults replayConfigurations
     * again.
     */
    public SessionReplayFeatureCodes(ReplayConfigurations replayConfigurations, boolean sessionReplayEnabled) {
        getVisibleVirtualViews.InstrumentAction(replayConfigurations, "configurations");
        this.sessionReplayEnabled = sessionReplayEnabled;
        this.screenshotsEnabled = replayConfigurations.isScreenshotsEnabled();
        this.networkLogsEnabled = replayConfigurations.isNetworkLogsEnabled();
        this.userStepsEnabled = replayConfigurations.isUserStepsEnabled();
        this.screenshotsMetadataEnabled = replayConfigurations.isScreenshotsMetadataEnabled();
        this.screenshotsStorageEnabled = replayConfigurations.isScreenshotsStorageEnabled();
        this.samplingEnabled = replayConfigurations.isSamplingEnabled();
        this.sessionStorageEnabled = replayConfigurations.isSessionStorageEnabled();
        this.screenshotsUploadEnabled = replayConfigurations.isScreenshotsUploadEnabled();
        this.aggregateStorageEnabled = replayConfigurations.isAggregateStorageEnabled();
    }

    // A code is added for every flag that is off
    public final Set getEnabledTags() {
        Set tags = setTextMetricsParams.Instrument();
        // Each flag becomes a Boolean that is null when the flag is on, so only an off flag adds
        // its code, and the returned codes mark disabled features despite the method's name. For
        // example, with only screenshots and sampling off the result holds "511" and "532"; with
        // every flag on it holds no codes.
        Boolean sessionReplay = this.sessionReplayEnabled ? null : Boolean.valueOf(this.sessionReplayEnabled);
        if (sessionReplay != null) {
            tags.add("501");
        }
        Boolean screenshots = this.screenshotsEnabled ? null : Boolean.valueOf(this.screenshotsEnabled);
        if (screenshots != null) {
            tags.add("511");
        }
        Boolean networkLogs = this.networkLogsEnabled ? null : Boolean.valueOf(this.networkLogsEnabled);
        if (networkLogs != null) {
            tags.add("512");
        }
        Boolean userSteps = this.userStepsEnabled ? null : Boolean.valueOf(this.userStepsEnabled);
        if (userSteps != null) {
            tags.add("521");
        }
        Boolean screenshotsMetadata = this.screenshotsMetadataEnabled ? null : Boolean.valueOf(this.screenshotsMetadataEnabled);
        if (screenshotsMetadata != null) {
            tags.add("522");
        }
        Boolean screenshotsStorage = this.screenshotsStorageEnabled ? null : Boolean.valueOf(this.screenshotsStorageEnabled);
        if (screenshotsStorage != null) {
            tags.add("531");
        }
        Boolean sampling = this.samplingEnabled ? null : Boolean.valueOf(this.samplingEnabled);
        if (sampling != null) {
            tags.add("532");
        }
        Boolean sessionStorage = this.sessionStorageEnabled ? null : Boolean.valueOf(this.sessionStorageEnabled);
        if (sessionStorage != null) {
            tags.add("541");
        }
        Boolean screenshotsUpload = this.screenshotsUploadEnabled ? null : Boolean.valueOf(this.screenshotsUploadEnabled);
        if (screenshotsUpload != null) {
            tags.add("542");
        }
        Boolean aggregateStorage = this.aggregateStorageEnabled ? null : Boolean.valueOf(this.aggregateStorageEnabled);
        if (aggregateStorage != null) {
            tags.add("543");
        }
        return setTextMetricsParams.InstrumentAction(tags);
    }
}
