/*
 * Supplies device, account, application, player and session details plus custom tags; clearSession
 * is its only method that changes state.
 */
package app;

import com.conviva.api.ConvivaConstants;

import java.util.Map;

public interface PlayerMetadataProvider {
    String getDeviceId();
    Map<String, Object> getCustomTags();
    void clearSession();
    String getFrameworkName();
    String getAccountId();
    String getVersion();
    ConvivaConstants.DeviceType getDeviceType();
    String getApplicationName();
    String getEventName();
    String getAppVersion();
    String getPlayerName();
    String getSessionId();
}
