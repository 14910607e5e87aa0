package o;

/** One attribute of the user: its key and value. */
public class UserAttribute {
    public final String key;
    public final Object value;

    public UserAttribute(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
