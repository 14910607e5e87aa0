package o;

/** Setting keys of o.GameConfigManager. The key's value is in no file; this one names what it holds. */
public final class PrefKeys {
    public static final String SELECTED_WLS_ID = "selected_wls_id";

    private PrefKeys() {
    }
}
