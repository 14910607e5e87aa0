package o;

/** Where o.KeyValueBuilder sets crash-report keys. */
public interface CrashlyticsCustomKeys {
    void setCustomKey(String key, String value);
}
