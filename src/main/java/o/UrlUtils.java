package o;

import android.net.Uri;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.util.List;

/**
 * Link helpers of the deep-link handler: query values, blank checks, path segments and the web-view screen.
 */
public final class UrlUtils {
    /** Whether an empty device id may replace the stored one; it may not. */
    public static final boolean allowEmpty = false;

    private UrlUtils() {
    }

    /** The value of the link's query parameter; null when the link has none or can't be read. */
    public static String getQueryParam(String url, String key) {
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The link's query parameters by name (the first value of each); none when there is no link or it can't be read. */
    public static java.util.Map<String, String> getQueryParams(String url) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (url == null) {
            return params;
        }
        try {
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception e) {
            return params;
        }
        return params;
    }

    /** Whether one of the path's segments is exactly this one. */
    public static boolean containsSegment(List<String> segments, String segment) {
        return segments.contains(segment);
    }

    /** The web-view screen showing the page under the title. */
    public static FlowState buildWebViewFlow(String url, String title) {
        FlowState flowState = new FlowState(FlowStates.WEBVIEW);
        flowState.putExtra("url", url);
        flowState.putExtra("title", title);
        return flowState;
    }
}
