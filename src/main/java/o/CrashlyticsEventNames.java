package o;

import java.util.Collections;
import java.util.List;

/**
 * The names of the events that the Crashlytics tracker (o.CrashlyticsService) logs. The list is in no file of the project (a value
 * that stays unknown), so it is empty and that tracker logs no event.
 */
public final class CrashlyticsEventNames {
    public static final List<String> values = Collections.emptyList();

    private CrashlyticsEventNames() {
    }
}
