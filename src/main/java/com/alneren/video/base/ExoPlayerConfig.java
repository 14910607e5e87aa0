/*
 * Holds the player settings as plain fields that the React Native side fills through setters.
 * Players read them through getters. Fields with no initializer start at 0, or null for the id,
 * until set. The buffer and track-selection fields start from media3's own constants. Setters
 * store values as given: none is checked against its range or its partner.
 */
package com.alneren.video.base;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;

/**
 * Player tuning sent from the React Native side (bit rates, ad timeouts, live-edge offsets, buffering and
 * adaptive track selection). Values not sent keep media3's defaults.
 */
public final class ExoPlayerConfig {
    /**
     * Only set here; no getter for it appears in this class.
     */
    private String configId;
    /**
     * Bit rates, timeouts and live-edge offsets start at 0 until a setter runs.
     */
    private int initialMaxBitRate4G;
    private int initialMaxBitRateWifi;
    private int initialBitRateReels;
    private int maxBitRatePreRollAds;
    private int vastLoadTimeout;
    private int adMediaLoadTimeout;
    private int minOffsetToLiveEdge;
    private int maxOffsetToLiveEdge;
    /**
     * The four buffer durations and the byte target start from DefaultLoadControl's constants. For
     * example, a minBufferMs set above maxBufferMs is stored unchanged.
     */
    private int minBufferMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
    private int maxBufferMs = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
    private int bufferForPlaybackMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    private int bufferForPlaybackAfterRebufferMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
    private int targetBufferBytes = DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES;
    /**
     * The three adaptive-selection durations and the two fractions start from
     * AdaptiveTrackSelection's constants.
     */
    private int minDurationForQualityIncreaseMs = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS;
    private int maxDurationForQualityDecreaseMs = AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS;
    private int minDurationToRetainAfterDiscardMs = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS;
    private float bandwidthFraction = AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION;
    private float bufferedFractionToLiveEdgeForQualityIncrease = AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE;

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getInitialMaxBitRate4G() {
        return initialMaxBitRate4G;
    }

    public int getInitialMaxBitRateWifi() {
        return initialMaxBitRateWifi;
    }

    public int getMaxBitRatePreRollAds() {
        return maxBitRatePreRollAds;
    }

    public int getVastLoadTimeout() {
        return vastLoadTimeout;
    }

    public int getAdMediaLoadTimeout() {
        return adMediaLoadTimeout;
    }

    /** Mode 3 turns off the ad preloading; no config sets another mode. */
    public int getAdLoadMode() {
        // Returns a constant rather than a field, so no setter changes it.
        return 0;
    }

    public int getMaxOffsetToLiveEdge() {
        return maxOffsetToLiveEdge;
    }

    public void setInitialMaxBitRate4G(int initialMaxBitRate4G) {
        this.initialMaxBitRate4G = initialMaxBitRate4G;
    }

    public void setInitialMaxBitRateWifi(int initialMaxBitRateWifi) {
        this.initialMaxBitRateWifi = initialMaxBitRateWifi;
    }

    public void setInitialBitRateReels(int initialBitRateReels) {
        this.initialBitRateReels = initialBitRateReels;
    }

    public void setMaxBitRatePreRollAds(int maxBitRatePreRollAds) {
        this.maxBitRatePreRollAds = maxBitRatePreRollAds;
    }

    public void setVastLoadTimeout(int vastLoadTimeout) {
        this.vastLoadTimeout = vastLoadTimeout;
    }

    public void setAdMediaLoadTimeout(int adMediaLoadTimeout) {
        this.adMediaLoadTimeout = adMediaLoadTimeout;
    }

    public void setMinOffsetToLiveEdge(int minOffsetToLiveEdge) {
        this.minOffsetToLiveEdge = minOffsetToLiveEdge;
    }

    public void setMaxOffsetToLiveEdge(int maxOffsetToLiveEdge) {
        this.maxOffsetToLiveEdge = maxOffsetToLiveEdge;
    }

    public void setMinBufferMs(int minBufferMs) {
        this.minBufferMs = minBufferMs;
    }

    public void setMaxBufferMs(int maxBufferMs) {
        this.maxBufferMs = maxBufferMs;
    }

    public void setBufferForPlaybackMs(int bufferForPlaybackMs) {
        this.bufferForPlaybackMs = bufferForPlaybackMs;
    }

    public void setBufferForPlaybackAfterRebufferMs(int bufferForPlaybackAfterRebufferMs) {
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public void setTargetBufferBytes(int targetBufferBytes) {
        this.targetBufferBytes = targetBufferBytes;
    }

    public int getMinDurationForQualityIncreaseMs() {
        return minDurationForQualityIncreaseMs;
    }

    public void setMinDurationForQualityIncreaseMs(int minDurationForQualityIncreaseMs) {
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
    }

    public int getMaxDurationForQualityDecreaseMs() {
        return maxDurationForQualityDecreaseMs;
    }

    public void setMaxDurationForQualityDecreaseMs(int maxDurationForQualityDecreaseMs) {
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
    }

    public int getMinDurationToRetainAfterDiscardMs() {
        return minDurationToRetainAfterDiscardMs;
    }

    public void setMinDurationToRetainAfterDiscardMs(int minDurationToRetainAfterDiscardMs) {
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
    }

    public float getBandwidthFraction() {
        return bandwidthFraction;
    }

    public void setBandwidthFraction(float bandwidthFraction) {
        // The fraction is stored as given, with no check that it stays between 0 and 1.
        this.bandwidthFraction = bandwidthFraction;
    }

    public float getBufferedFractionToLiveEdgeForQualityIncrease() {
        return bufferedFractionToLiveEdgeForQualityIncrease;
    }

    public void setBufferedFractionToLiveEdgeForQualityIncrease(float bufferedFractionToLiveEdgeForQualityIncrease) {
        this.bufferedFractionToLiveEdgeForQualityIncrease = bufferedFractionToLiveEdgeForQualityIncrease;
    }
}
