/*
 * Implements getRight by returning parseBundleExtra arrays, one from setAppSearchData.createAll
 * and one from getStart.valueOf, ignoring the uri and map.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class onSuggestionsKey implements getRight {
    @Override
    public final parseBundleExtra[] InstrumentAction() {
        return setAppSearchData.createAll();
    }

    @Override
    public parseBundleExtra[] valueOf(Uri uri, Map map) {
        return getStart.valueOf(this);
    }
}
