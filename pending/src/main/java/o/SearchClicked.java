/*
 * Implements getRight by delegating both methods to static helpers. The Uri and map passed to
 * valueOf are ignored.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class SearchClicked implements getRight
{
    @Override
    public final parseBundleExtra[] InstrumentAction()
    {
        return onSubmitQuery.access$6300();
    }
    
    @Override
    public parseBundleExtra[] valueOf(Uri uri, Map map)
    {
        return getStart.valueOf(this);
    }
}
