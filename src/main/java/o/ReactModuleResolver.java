/*
 * Singleton whose getModuleClass always returns null, so callers must handle a null module class.
 */
package o;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class ReactModuleResolver {
    public static final ReactModuleResolver INSTANCE = new ReactModuleResolver();

    private ReactModuleResolver() {
    }

    public static Class<? extends ReactContextBaseJavaModule> getModuleClass() {
        return null;
    }
}
