package shared;

/** Keys of the device storage that shared.RequestHeaders reads (the site id, as common.SiteUtils reads it). */
public final class StorageKeys {
    public static final String SITE_ID = "siteId";

    private StorageKeys() {
    }
}
