/*
 * Defines the calls a playback-session reporter takes: reset, start, init and close for the
 * lifecycle; setters for player state, interval, log level, bitrate, events, errors, content
 * metadata, URL and tags; and report for a named metric.
 */
package fonts;

import com.conviva.api.ContentMetadata;
import com.conviva.session.Monitor;

import java.util.Map;

public interface SessionReporter {
    public void reset();

    public void start();
    public void start(int info);

    /**
     * Declared to throw any Exception, so callers must handle checked failures.
     */
    public void init() throws Exception;

    public void setPlayerState(Monitor.InternalPlayerState playerState);
    public void setInterval(int value);
    public void setLogLevel(ReportLevel logLevel);
    public void setValue(String metric);
    public void setBitrate(int bitrate);
    public void setEventType(int eventType);
    public void setEvent(int event, boolean present);
    public void setError(int errorCode);
    public void setContentMetadata(ContentMetadata contentMetadata);
    public void setContentUrl(String url);
    public void setCustomTags(Map<String, String> value);
    public void setTag(String key, String value);
    public void report(String metric);

    public void close();
}
