package o;

/** The feature flags that o.ReactNativeManager hands o.PlayerController: whether a flag is on. */
public interface FeatureFlags {
    boolean isEnabled(String name);
}
