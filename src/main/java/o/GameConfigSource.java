package o;

import com.app.dream11.model.GameConfig;

import java.util.List;

import io.reactivex.Single;

/** The games' configurations and the selected game, as o.GameConfigManager serves them. */
public interface GameConfigSource {
    GameConfig getByGameId(String gameId);

    GameConfig getBySlug(String slug);

    GameConfig getByWlsId(String wlsId);

    GameConfig getSelectedGameConfig();

    void setSelectedWlsId(String wlsId);

    List<GameConfig> getGameConfigs();

    Single<List<GameConfig>> fetchGameConfigs();
}
