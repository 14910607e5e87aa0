/*
 * Factory methods that each start from a fresh parseIfNeeded and apply one setter inherited from
 * the generic base. getInitSettings lazily builds one shared instance with Instrument().valueOf().
 * equals adds a type check before deferring to the base.
 */
package o;

public class parseIfNeeded extends $r8$lambda$Q7kOl2yBde7CmQs5Ktpiz56Nr70<parseIfNeeded> {
    private static parseIfNeeded instance;

    public static parseIfNeeded Instrument(getBundleFromItem getbundlefromitem) {
        return new parseIfNeeded().valueOf(getbundlefromitem);
    }

    public static parseIfNeeded values(BrowserActionsFallbackMenuAdapter$1 key) {
        return new parseIfNeeded().$values(key);
    }

    public static parseIfNeeded getInitSettings() {
        // Built on the first call and returned unchanged on every later call.
        if (instance == null) {
            instance = new parseIfNeeded().Instrument().valueOf();
        }
        return instance;
    }

    public static parseIfNeeded valueOf(Class<?> cls) {
        return new parseIfNeeded().$values(cls);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof parseIfNeeded) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
