package common;

/** What NetworkModule.provideLocalOnlyConfig makes (common.NetworkModuleLocalOnlyConfigFactory): it holds the manager. */
public final class LocalOnlyConfig {
    private final LocalOnlyManager localOnlyManager;

    public LocalOnlyConfig(LocalOnlyManager localOnlyManager) {
        this.localOnlyManager = localOnlyManager;
    }
}
