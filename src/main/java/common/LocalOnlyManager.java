package common;

/** What NetworkModule.provideLocalOnlyConfig is given (common.NetworkModuleLocalOnlyConfigFactory); no member is read. */
public interface LocalOnlyManager {
}
