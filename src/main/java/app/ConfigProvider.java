/*
 * Gives callers the current AppConfig and Plugins through one interface.
 */
package app;

import com.dream.sports.pluggermodule.playground.Plugins;
import o.AppConfig;

public interface ConfigProvider {
    AppConfig getConfig();

    Plugins getPlugins();
}
