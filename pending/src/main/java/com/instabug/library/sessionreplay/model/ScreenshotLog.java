/*
 * Holds one captured screen for session replay: a bitmap plus the screen name, orientation,
 * timestamp and a generated identifier. Builder collects the inputs, and build returns a log only
 * once all of them are set, deriving the identifier and the short screen name from them. The
 * metadata fields are fixed after construction, while the bitmap reference can be swapped for a
 * scaled copy by scaleBitmap or dropped by clearBitmap. getSrJsonRep serializes only the metadata
 * and log type, never the bitmap, so the JSON is unaffected when the bitmap is cleared.
 */
package com.instabug.library.sessionreplay.model;

import android.graphics.Bitmap;

import java.util.Arrays;

import runtime.Guards;
import runtime.Lists;
import runtime.Marker;
import runtime.Strings;

import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.sessionreplay.bitmap.BitmapScaler;

public final class ScreenshotLog implements SessionReplayLog {

    private final String screenLongName;
    private final String screenName;
    private final String screenshotIdentifier;
    private final long timestamp;
    /**
     * Not final: scaleBitmap replaces it and clearBitmap sets it to null, so callers of getBitmap
     * must handle null.
     */
    private Bitmap bitmap;
    /**
     * Every instance reports the type "SCREENSHOT", the key SessionReplayLogs uses to look up its
     * type id.
     */
    private final String logType = "SCREENSHOT";
    private final String orientation;

    private ScreenshotLog(Bitmap bitmap, String str, String str2, String str3, String str4, long j) {
        this.screenshotIdentifier = str;
        this.screenName = str2;
        this.screenLongName = str3;
        this.orientation = str4;
        this.timestamp = j;
        this.bitmap = bitmap;
    }

    public ScreenshotLog(Bitmap bitmap, String str, String str2, String str3, String str4, long j, Marker marker) {
        this(bitmap, str, str2, str3, str4, j);
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getScreenshotIdentifier() {
        return this.screenshotIdentifier;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public final void clearBitmap() {
        this.bitmap = null;
    }

    @Override
    public String getLogType() {
        return this.logType;
    }

    @Override
    public JSONObject getSrJsonRep() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("timestamp", getTimestamp());
        jSONObject.put("log_type", getLogType());
        jSONObject.put("screenshot_identifier", this.screenshotIdentifier);
        jSONObject.put("screen_name", this.screenName);
        jSONObject.put("screen_long_name", this.screenLongName);
        jSONObject.put("orientation", this.orientation);
        return jSONObject;
    }

    public final void scaleBitmap(BitmapScaler bitmapScaler) {
        Guards.checkParameter(bitmapScaler, "scaler");
        Bitmap bitmap = this.bitmap;
        // A cleared bitmap stays null and the scaler is not called.
        this.bitmap = bitmap != null ? bitmapScaler.scale(bitmap) : null;
    }

    public static final class Builder {

        private final Bitmap bitmap;
        private String screenName;
        private String orientation;
        private long timestamp;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public final Builder setScreenName(String str) {
            this.screenName = str;
            return this;
        }

        public final Builder setOrientation(String str) {
            Guards.checkParameter(str, "viewOrientation");
            this.orientation = str;
            return this;
        }

        private final boolean isComplete() {
            // A timestamp of 0 counts as unset, so a log stamped 0 can never be built.
            return (this.bitmap == null || this.screenName == null || this.orientation == null || this.timestamp == 0) ? false : true;
        }

        public final Builder setTimestamp(long j) {
            this.timestamp = j;
            return this;
        }

        /**
         * Returns null instead of throwing when any required input is missing, including a null
         * bitmap, so callers must check the result.
         */
        public final ScreenshotLog build() {
            ScreenshotLog screenshotLog = null;
            if (isComplete()) {
                // The identifier is the timestamp in a file-style name, e.g. 1700 gives
                // "sr_1700.jpeg".
                String identifier = String.format("sr_%s.jpeg", Arrays.copyOf(new Object[]{Long.valueOf(this.timestamp)}, 1));
                Guards.checkExpression(identifier, "format(this, *args)");
                String name = this.screenName;
                Guards.checkNotNull(name);
                // The short screen name is the part before the first dot.
                String firstPart = (String) Lists.firstOrNull(Strings.split(name, new String[]{"."}, false, 0, 6));
                // E.g. "Home.Details" gives the short name "Home" while the long name keeps the
                // full string; a name without a dot is used whole.
                String shortName = firstPart == null ? "NA" : firstPart;
                String longName = this.screenName == null ? "NA" : this.screenName;
                String viewOrientation = this.orientation;
                Guards.checkNotNull(viewOrientation);
                screenshotLog = new ScreenshotLog(this.bitmap, identifier, shortName, longName, viewOrientation, this.timestamp, null);
            }
            return screenshotLog;
        }
    }
}
