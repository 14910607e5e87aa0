package common;

import android.app.Activity;

/**
 * Told about the app's screens; the platform and event services are given one.
 */
public interface UiListener {
    Activity getCurrentActivity();
}
