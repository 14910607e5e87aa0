/*
 * Builds a LaunchCacheEntry for one app launch from the stage timings held by an
 * AppLaunchDataRepository. buildLaunchEntry checks its inputs, requires an activity-start timing,
 * then picks a fill method by the launch type string. Each fill method sets the start time,
 * duration and a string attribute map. The attribute builders are layered: activity-start keys
 * form the base, warm adds activity-creation keys, and cold adds app-creation keys on top. A
 * missing stage is recorded as "0" rather than left out.
 */
package com.instabug.apm.lifecycle;

import com.instabug.apm.cache.model.LaunchCacheEntry;
import com.instabug.apm.model.AppLaunchStage;
import com.instabug.apm.model.AppLaunchStageTiming;

import java.util.HashMap;
import java.util.Map;

import support.LaunchStageMaps;
import support.NullChecks;

public final class AppLaunchEntryBuilder implements AppLaunchEntryProvider {

    /**
     * Cold-launch attributes hold all warm-launch keys plus app-creation start and duration. That
     * makes six timing keys, plus eal_mus when it applies.
     */
    private final Map<String, String> buildAppCreationAttributes(Map<AppLaunchStage, AppLaunchStageTiming> appLaunchStages, AppLaunchDataRepository appLaunchDataRepository) {
        Map buildActivityCreationAttributes = buildActivityCreationAttributes(appLaunchStages, appLaunchDataRepository);
        AppLaunchStageTiming appLaunchStageTiming = appLaunchStages.get(AppLaunchStage.APP_CREATION);
        buildActivityCreationAttributes.put("ap_on_c_mus_st", String.valueOf(appLaunchStageTiming != null ? appLaunchStageTiming.getStartTimeMicros() : 0L));
        buildActivityCreationAttributes.put("ap_on_c_mus", String.valueOf(appLaunchStageTiming != null ? appLaunchStageTiming.getDurationMicros() : 0L));
        return buildActivityCreationAttributes;
    }

    /**
     * Start time and duration are left unset when either stage is missing. The start comes from
     * the first stage, and the duration runs from that stage's getStartTime to the second stage's
     * getEndTime. For example, a first-stage start of 1000 and a second-stage end of 1800 give a
     * duration of 800.
     */
    private final void applyLaunchDurations(LaunchCacheEntry launchCacheEntry, AppLaunchStageTiming appLaunchStageTiming, AppLaunchStageTiming appLaunchStageTiming2) {
        if (appLaunchStageTiming == null || appLaunchStageTiming2 == null) {
            return;
        }
        launchCacheEntry.setStartTime(appLaunchStageTiming.getStartTimeMicros());
        launchCacheEntry.setDuration(appLaunchStageTiming2.getEndTime() - appLaunchStageTiming.getStartTime());
    }

    /**
     * A cold launch is measured from app creation through the end of activity start.
     */
    private final void fillAppCreationData(LaunchCacheEntry launchCacheEntry, Map<AppLaunchStage, AppLaunchStageTiming> appLaunchStages, AppLaunchDataRepository appLaunchDataRepository) {
        applyLaunchDurations(launchCacheEntry, appLaunchStages.get(AppLaunchStage.APP_CREATION), appLaunchStages.get(AppLaunchStage.ACTIVITY_START));
        launchCacheEntry.setAttributes(buildAppCreationAttributes(appLaunchStages, appLaunchDataRepository));
    }

    /**
     * Creates a new HashMap on each call, so the warm and cold builders can add to it without
     * sharing state. With no activity-start timing, both of its values are "0".
     */
    private final Map<String, String> buildActivityStartAttributes(Map<AppLaunchStage, AppLaunchStageTiming> appLaunchStages, AppLaunchDataRepository appLaunchDataRepository) {
        Map hashMap = new HashMap();
        AppLaunchStageTiming appLaunchStageTiming = appLaunchStages.get(AppLaunchStage.ACTIVITY_START);
        hashMap.put("ac_on_st_mus_st", String.valueOf(appLaunchStageTiming != null ? appLaunchStageTiming.getStartTimeMicros() : 0L));

        hashMap.put("ac_on_st_mus", String.valueOf(appLaunchStageTiming != null ? appLaunchStageTiming.getDurationMicros() : 0L));
        // The key is written only when isEndAppLaunchZero() is true; otherwise it is absent rather
        // than "0".
        if(appLaunchDataRepository.isEndAppLaunchZero()){
            hashMap.put("eal_mus", "0");
        }
        return hashMap;
    }

    private final void fillHotLaunchData(LaunchCacheEntry launchCacheEntry, Map<AppLaunchStage, AppLaunchStageTiming> appLaunchStages, AppLaunchDataRepository appLaunchDataRepository) {
        // A hot launch spans only the activity start stage.
        applyLaunchDurations(launchCacheEntry, appLaunchStages.get(AppLaunchStage.ACTIVITY_START), appLaunchStages.get(AppLaunchStage.ACTIVITY_START));
        launchCacheEntry.setAttributes(buildActivityStartAttributes(appLaunchStages, appLaunchDataRepository));
    }

    /**
     * Warm-launch attributes are the activity-start map plus activity-creation start and duration.
     */
    private final Map<String, String> buildActivityCreationAttributes(Map<AppLaunchStage, AppLaunchStageTiming> appLaunchStages, AppLaunchDataRepository appLaunchDataRepository) {
        Map buildActivityStartAttributes = buildActivityStartAttributes(appLaunchStages, appLaunchDataRepository);
        AppLaunchStageTiming appLaunchStageTiming = appLaunchStages.get(AppLaunchStage.ACTIVITY_CREATION);
        buildActivityStartAttributes.put("ac_on_c_mus_st", String.valueOf(appLaunchStageTiming != null ? appLaunchStageTiming.getStartTimeMicros() : 0L));
        buildActivityStartAttributes.put("ac_on_c_mus", String.valueOf(appLaunchStageTiming != null ? appLaunchStageTiming.getDurationMicros() : 0L));
        return buildActivityStartAttributes;
    }

    /**
     * A warm launch is measured from activity creation through the end of activity start.
     */
    private final void fillWarmLaunchData(LaunchCacheEntry launchCacheEntry, Map<AppLaunchStage, AppLaunchStageTiming> appLaunchStages, AppLaunchDataRepository appLaunchDataRepository) {
        applyLaunchDurations(launchCacheEntry, appLaunchStages.get(AppLaunchStage.ACTIVITY_CREATION), appLaunchStages.get(AppLaunchStage.ACTIVITY_START));
        launchCacheEntry.setAttributes(buildActivityCreationAttributes(appLaunchStages, appLaunchDataRepository));
    }

    @Override
    public LaunchCacheEntry buildLaunchEntry(String screenName, String type, AppLaunchDataRepository appLaunchDataRepository) {
        NullChecks.requireNonNullParameter(screenName, "screenName");
        NullChecks.requireNonNullParameter(type, "type");
        NullChecks.requireNonNullParameter(appLaunchDataRepository, "appLaunchDataRepository");

        Map<AppLaunchStage, AppLaunchStageTiming> appLaunchStages = appLaunchDataRepository.getAppLaunchStages();
        NullChecks.requireNonNullValue(appLaunchStages, "appLaunchDataRepository.appLaunchStages");
        // Every stage lookup below uses the map returned by LaunchStageMaps.values, not the
        // repository map directly.
        Map<AppLaunchStage, AppLaunchStageTiming> m = LaunchStageMaps.values(appLaunchStages);
        // Every launch type measures up to the activity-start stage, so without that stage no
        // entry is built and null is returned.
        if (m.get(AppLaunchStage.ACTIVITY_START) == null) {
            return null;
        }
        LaunchCacheEntry launchCacheEntry = new LaunchCacheEntry();
        launchCacheEntry.setScreenName(screenName);
        launchCacheEntry.setType(type);
        // Each hash case also checks the exact string with equals, so only "hot", "cold" and
        // "warm" reach a fill method. Any other type, including one with a colliding hash, gets an
        // entry with just the screen name and type set.
        switch (type.hashCode()) {
            case 103501:
                if (type.equals("hot")) {
                    fillHotLaunchData(launchCacheEntry, m, appLaunchDataRepository);
                    break;
                }
                break;
            case 3059428:
                if (type.equals("cold")) {
                    fillAppCreationData(launchCacheEntry, m, appLaunchDataRepository);
                    break;
                }
                break;
            case 3641989:
                if (type.equals("warm")) {
                    fillWarmLaunchData(launchCacheEntry, m, appLaunchDataRepository);
                    break;
                }
                break;
        }
        // Returned even for an unrecognized type; it then has no timing or attributes.
        return launchCacheEntry;
    }
}
