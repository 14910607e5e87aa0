package o;

/** Where o.convertUriIconsToBitmapIcons sets crash-report keys. */
public interface getFileForUri {
    void setCustomKey(String key, String value);
}
