/*
 * Single-method contract for applying a Conviva SystemSettings log level.
 */
package app;

import com.conviva.api.SystemSettings;

public interface LogLevelSetter {
    void setLogLevel(final SystemSettings.LogLevel logLevel);
}
