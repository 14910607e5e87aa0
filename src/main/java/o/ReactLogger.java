/*
 * warn sends a message to the JS console through RCTLog when it can, and always to FLog under the
 * ReactNative tag. log writes info-level FLog output only.
 */
package o;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.util.RCTLog;

public class ReactLogger {
    public static void warn(ReactContext context, String message) {
        logAtLevel(context, message, 5);
        FLog.w("ReactNative", message);
    }

    public static void log(String message) {
        FLog.i("ReactNative", message);
    }

    // Only messages from the warning level up are forwarded to the JS console.
    private static void logAtLevel(ReactContext context, String message, int level) {
        // A null context, an inactive React instance or a null message skips only the JS
        // forwarding, and warn still reaches FLog.
        if (level >= 5 && context != null && context.hasActiveReactInstance() && message != null) {
            context.getJSModule(RCTLog.class).logIfNoNativeHook(levelName(level), message);
        }
    }

    /**
     * Maps 2 and 3 to log, 4 and 5 to warn, 6 to error and any other level to none. warn passes 5,
     * so its console level is warn.
     */
    private static String levelName(int level) {
        if (level != 2) {
            if (level != 3) {
                if (level != 4) {
                    if (level != 5) {
                        if (level != 6) {
                            return "none";
                        }
                        return "error";
                    }
                }
                return "warn";
            }
        }
        return "log";
    }
}
