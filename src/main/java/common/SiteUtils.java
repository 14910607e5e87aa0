package common;

/**
 * The site the signed-in user plays on, as the requests send it: the stored site id, "1" until one is stored.
 */
public final class SiteUtils {
    private SiteUtils() {
    }

    public static String getSite(DeviceInfo device) {
        return device.getStorage().getPreferences().getString("siteId", "1");
    }
}
