package o;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The React module that only some builds of the app carry, registered where present: this build carries none. */
final class OptionalReactModules {
    static Class<? extends ReactContextBaseJavaModule> getModuleClass() {
        return null;
    }
}
