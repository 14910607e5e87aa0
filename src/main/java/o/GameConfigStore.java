/*
 * Declares a store of game configs keyed by string, with single lookups, a default config, the
 * full list, a reactive stream of the list and removal by key.
 */
package o;
import io.reactivex.Observable;

import com.app.dream11.model.GameConfig;

import java.util.List;

public interface GameConfigStore {
    GameConfig findConfig(String key);

    List<GameConfig> getAllConfigs();

    GameConfig getConfig(String key);

    GameConfig getConfigOrDefault(String key);

    GameConfig getDefaultConfig();

    Observable<List<GameConfig>> observeConfigs();

    void removeConfig(String key);
}
