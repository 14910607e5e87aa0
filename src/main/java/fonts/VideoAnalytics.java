package fonts;

import android.util.Log;

import com.alneren.video.FcSdk;
import com.alneren.video.base.VideoSource;

import java.util.Map;

/**
 * The video SDK's analytics (FcSdk.getAnalytics): the events JS hands the player module. Its
 * analytics backend is not in the build, so an event is written to the SDK's logger.
 */
public final class VideoAnalytics {
    public static void track(String name, Map<String, ? extends Object> props) {
        FcSdk.logger.log(Log.INFO, "VideoAnalytics", name + " " + props);
    }

    /** A session entry's analytics session (VideoSessionEntry.startAnalytics / stopAnalytics). */
    public void startSession(VideoSource source) {
        track("startSession", source.getContextParams());
    }

    public void endSession(VideoSource source) {
        track("endSession", source.getContextParams());
    }
}
