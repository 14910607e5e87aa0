package common;

/** The call timeout of a plugin's network settings. */
public interface TimeoutSettings {
    long getCallTimeout();
}
