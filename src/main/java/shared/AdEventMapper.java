package shared;

import androidx.media3.common.AdViewProvider;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

/**
 * Maps the ad SDK's events to the player's ad events (the names the player's listeners and React
 * Native props know). Events the player has no name for give null.
 */
public final class AdEventMapper {
    private static final String AD_BREAK_STARTED = "adBreakStarted";
    private static final String AD_BREAK_ENDED = "adBreakEnded";

    private AdEventMapper() {
    }

    /** With withLogs, the SDK's log events are passed on as tracking events too. */
    public static AdEventData map(AdEvent adEvent, AdViewProvider adViewProvider, boolean withLogs) {
        String name;
        switch (adEvent.getType()) {
            case AD_BREAK_STARTED: name = AD_BREAK_STARTED; break;
            case AD_BREAK_ENDED: name = AD_BREAK_ENDED; break;
            case STARTED: name = "adStarted"; break;
            case COMPLETED: name = "adEnded"; break;
            case SKIPPED: name = "adSkipped"; break;
            case TAPPED: case CLICKED: name = "adTapped"; break;
            case AD_PROGRESS: name = "adAnalyticsUpdate"; break;
            case CUEPOINTS_CHANGED: name = "onCuePointsChanged"; break;
            case FIRST_QUARTILE: case MIDPOINT: case THIRD_QUARTILE: name = "adTrackingEvent"; break;
            case LOG: name = withLogs ? "adTrackingEvent" : null; break;
            default: name = null;
        }
        if (name == null) {
            return null;
        }
        AdEventData data = new AdEventData(name);
        data.put("type", adEvent.getType().name());
        Ad ad = adEvent.getAd();
        if (ad != null) {
            data.put("adId", ad.getAdId());
            data.put("title", ad.getTitle());
            data.put("duration", ad.getDuration());
            data.put("podIndex", ad.getAdPodInfo().getPodIndex());
        }
        return data;
    }

    /** A break whose pod is the first (index 0) is the pre-roll. */
    public static boolean startsPreRoll(AdEventData data) {
        return AD_BREAK_STARTED.equals(data.getEventName()) && Integer.valueOf(0).equals(data.getProperties().get("podIndex"));
    }

    public static boolean endsPreRoll(AdEventData data) {
        return AD_BREAK_ENDED.equals(data.getEventName());
    }
}
