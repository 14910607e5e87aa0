/*
 * Declares queries for push registration, enablement and push type, plus a refresh call.
 */
package o;

import com.clevertap.android.sdk.pushnotification.PushType;

public interface PushStateListener {
    boolean isRegistered();

    boolean isPushEnabled();

    PushType getPushType();

    void refresh();
}
