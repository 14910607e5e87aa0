/*
 * Captures List<GameConfig> as a runtime type for Gson.
 */
package o;

import com.app.dream11.model.GameConfig;

import java.util.List;

class GameConfigListType extends com.google.gson.reflect.TypeToken<List<GameConfig>> {}
