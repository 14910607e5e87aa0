package core;

/** The flag an ExecutorSettings carries (written from ExecutorSettingsImpl, whose DEFAULT carries NONE). */
public enum ExecutorFlag {
    NONE
}
