package o;
// TEMPORARY bridge of branch start-app: stands for pending/o/ReactNativeInitializer.java (branch start-react brings it
// in with init(DreamApplication)); revert this commit then.
public final class ReactNativeInitializer {
    public static void init(com.app.dream11.dream11.DreamApplication app) { }
}
