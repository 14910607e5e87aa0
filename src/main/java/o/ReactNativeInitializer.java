package o;
// Temporary bridge (see README, "What still waits"): stands for pending/o/ReactNativeInitializer.java, which registers
// modules and view managers that don't compile yet; it registers nothing. Removed when that file joins.
public final class ReactNativeInitializer {
    public static void init(com.app.dream11.dream11.DreamApplication app) { }
}
