package com.app.dream11.core.service;

import com.app.dream11.model.GameConfig;

import java.util.List;

/** The games' list as o.GameConfigManager keeps it in the settings (JSON under "game_config_new"). */
public class GameConfigListWrapper {
    private List<GameConfig> gameConfigList;

    public List<GameConfig> getGameConfigList() {
        return gameConfigList;
    }

    public void setGameConfigList(List<GameConfig> gameConfigList) {
        this.gameConfigList = gameConfigList;
    }
}
