/*
 * Holds the list of game configurations, indexes it by id, game id, name and WLS id, and picks the
 * selected config using a stored WLS id preference. The constructor restores the list on an io
 * thread from a cached JSON preference, and starts a network fetch when nothing is cached. A
 * non-empty fetch result replaces the list, rebuilds the indexes, passes each config's background
 * image strings to ImagePrefetcher, and is written back to the cache. An empty result or a failed
 * fetch loads the bundled games.json asset instead. Index rebuilds and WLS id lookups lock on the
 * instance, but the list field is replaced without a lock.
 */
package o;

import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.GameConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

public class GameConfigManager implements GameConfigSource {

    private ApiClientProvider apiClientProvider;
    private List<GameConfig> gameConfigs = new ArrayList<>();
    /**
     * Each index is keyed by a different getter, and a later config with the same key overwrites
     * an earlier one. TreeMap with natural ordering rejects null keys, on put as well as on get.
     */
    private Map<String, GameConfig> idMap = new TreeMap<>();
    private Map<String, GameConfig> gameIdMap = new TreeMap<>();
    private Map<String, GameConfig> nameMap = new TreeMap<>();
    private Map<String, GameConfig> wlsIdMap = new TreeMap<>();
    private final PreferenceProvider preferenceProvider;
    private final ContextProvider contextProvider;
    private ErrorReporter errorReporter = new ErrorReporter(this);

    public GameConfigManager(ApiClientProvider apiClientProvider,
                             ContextProvider contextProvider,
                             PreferenceProvider preferenceProvider) {
        this.apiClientProvider = apiClientProvider;
        this.contextProvider = contextProvider;
        // Must be set before the background restore below, which reads preferences through it.
        this.preferenceProvider = preferenceProvider;
        // Restore the cached configs in the background
        Completable.fromAction(() -> indexGameConfigs(gameConfigs = loadCachedGameConfigs()))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    // "1" is used as the default id throughout
    @Override
    public GameConfig getByGameId(String str) {
        // Mapping null to "1" first keeps TreeMap.get from throwing on a null key.
        return gameIdMap.get(str == null ? "1" : str);
    }

    @Override
    public GameConfig getBySlug(String str) {
        // The list is read into a local once, so the scan runs over one list even if the field is
        // replaced meanwhile. It returns the first case-insensitive slug match, or null for a null
        // slug or when nothing matches.
        List<GameConfig> list = gameConfigs;
        if (list != null && str != null) {
            for (GameConfig next : list) {
                if (str.equalsIgnoreCase(next.getWLSSlug())) {
                    return next;
                }
            }
        }
        return null;
    }

    @Override
    public GameConfig getByWlsId(String str) {
        // Uses the same lock as indexGameConfigs, so a lookup never sees the maps half cleared.
        synchronized (this) {
            return wlsIdMap.get(str == null ? "1" : str);
        }
    }

    @Override
    public GameConfig getSelectedGameConfig() {
        // Falls back in steps. For example, a stored "5" with no entry tries "1" and stores it if
        // found. Otherwise games.json is loaded and "5" is tried again: it is kept if found,
        // otherwise "1" is stored and null may be returned.
        String wlsId = preferenceProvider.getPreferences().getString(PrefKeys.SELECTED_WLS_ID, "1");
        GameConfig config = getByWlsId(wlsId);
        if (config == null) {
            config = getByWlsId("1");
            if (config != null) {
                setSelectedWlsId("1");
            } else {
                loadBundledGameConfigs();
                config = getByWlsId(wlsId);
                if (config == null) {
                    setSelectedWlsId("1");
                } else {
                    setSelectedWlsId(wlsId);
                }
            }
        }
        return config;
    }

    public GameConfig getSavedGameConfig() {
        // The default here is empty, so a missing preference gives null instead of the "1" config.
        // updateGameConfigs relies on this to detect that no selection was saved.
        String wlsId = preferenceProvider.getPreferences().getString(PrefKeys.SELECTED_WLS_ID, "");
        if (TextUtils.isEmpty(wlsId)) {
            return null;
        }
        return getByWlsId(wlsId);
    }

    @Override
    public void setSelectedWlsId(String str) {
        preferenceProvider.getPreferences().putString(PrefKeys.SELECTED_WLS_ID, str);
    }

    @Override
    public List<GameConfig> getGameConfigs() {
        // The fetch is subscribed but not awaited, so this call still returns the current,
        // possibly empty, list.
        if (!AppUtils.isNotEmpty(gameConfigs)) {
            fetchGameConfigs().subscribe();
        }
        return gameConfigs;
    }

    /**
     * The indexes must be rebuilt before getSavedGameConfig and getByGameId run, since both read
     * them. The loop calls getWlsConfig on every element.
     */
    public void updateGameConfigs(List<GameConfig> list, boolean persist) {
        gameConfigs = list;
        for (GameConfig next : list) {
            String newTeamPreviewBackground = next.getWlsConfig().getNewTeamPreviewBackground();
            String newTeamCardBackground = next.getWlsConfig().getNewTeamCardBackground();
            ImagePrefetcher.prefetch(contextProvider.invoke(), newTeamPreviewBackground);
            ImagePrefetcher.prefetch(contextProvider.invoke(), newTeamCardBackground);
        }
        indexGameConfigs(list);
        // A default is chosen only when no saved WLS id resolves. It is the first config's WLS id,
        // or "1" for an empty list or a null first entry, and a sport_change_refresh event is
        // posted afterwards.
        if (getSavedGameConfig() == null) {
            if (!AppUtils.isNotEmpty(list) || list.get(0) == null) {
                setSelectedWlsId("1");
            } else {
                setSelectedWlsId(list.get(0).getWlsId());
            }
            AppEventBus.getInstance().post("sport_change_refresh");
        }
        // A pending game id overrides the selection if gameIdMap resolves it. It is cleared either
        // way, so it applies at most once.
        if (preferenceProvider.getPreferences().getPendingGameId() != null && !preferenceProvider.getPreferences().getPendingGameId().isEmpty()) {
            GameConfig pendingConfig = getByGameId(preferenceProvider.getPreferences().getPendingGameId());
            if (pendingConfig != null) {
                setSelectedWlsId(pendingConfig.getWlsId());
            }
            preferenceProvider.getPreferences().setPendingGameId("");
        }
        // Only fetched lists pass true. Cache and asset reloads pass false and so never rewrite
        // the cache. The wrapper matches the shape that parseGameConfigs reads back.
        if (persist) {
            GameConfigListWrapper gameConfigListWrapper = new GameConfigListWrapper();
            gameConfigListWrapper.setGameConfigList(list);
            String json = JsonHelper.getInstance().getParser().toJson(gameConfigListWrapper);
            if (json != null && json.length() > 0) {
                preferenceProvider.getPreferences().putString("game_config_new", json);
            }
        }
    }

    private List<GameConfig> loadCachedGameConfigs() {
        String json = preferenceProvider.getPreferences().getString("game_config_new", "");
        // With an empty cache, the list becomes a new empty list and a fetch starts without being
        // awaited. A parsed cache is applied inside parseGameConfigs, and the constructor then
        // indexes it again.
        if (json.length() > 0) {
            gameConfigs = parseGameConfigs(json);
        } else {
            gameConfigs = new ArrayList();
            fetchGameConfigs().subscribe();
        }
        return gameConfigs;
    }

    /**
     * On a parse exception, the exception is logged and the list of the freshly built wrapper is
     * returned.
     */
    private List<GameConfig> parseGameConfigs(String str) {
        GameConfigListWrapper gameConfigListWrapper = new GameConfigListWrapper();
        try {
            gameConfigListWrapper = JsonHelper.getInstance().getParser().fromJson(str, GameConfigListWrapper.class);
            if (gameConfigListWrapper != null) {
                updateGameConfigs(gameConfigListWrapper.getGameConfigList(), false);
            }
        } catch (Exception e) {
            ErrorReporter.Logger.logException(e);
        }
        return gameConfigListWrapper.getGameConfigList();
    }

    private void indexGameConfigs(List<GameConfig> list) {
        synchronized (this) {
            // A list that AppUtils.isNotEmpty rejects leaves the existing indexes as they were.
            if (AppUtils.isNotEmpty(list)) {
                idMap.clear();
                gameIdMap.clear();
                nameMap.clear();
                wlsIdMap.clear();
                for (GameConfig next : list) {
                    idMap.put(next.getId(), next);
                    gameIdMap.put(next.getGameId(), next);
                    nameMap.put(next.getGameName(), next);
                    wlsIdMap.put(next.getWlsId(), next);
                }
            }
        }
    }

    @Override
    public Single<List<GameConfig>> fetchGameConfigs() {
        // A non-empty response is applied and persisted, and an empty one loads the bundled asset.
        // Errors load the asset and are reported before onErrorReturnItem replaces them.
        Single<List<GameConfig>> result = AsyncResults.from(buildFetchRequest())
                .doOnSuccess(restResponse -> {
                    if (restResponse.size() != 0) {
                        updateGameConfigs(restResponse, true);
                    } else {
                        loadBundledGameConfigs();
                    }
                })
                .doOnError(throwable -> onFetchError(throwable));
        // Captured when the Single is built, so an error emits the list as it was before the
        // fetch, not the asset list loaded by onFetchError. A null list becomes a new empty list.
        List<GameConfig> list = gameConfigs;
        return result.onErrorReturnItem(list == null ? new ArrayList() : list)
                .subscribeOn(Schedulers.io());
    }

    private Call<List<GameConfig>> buildFetchRequest() {
        // Each request build also writes false to this boolean preference.
        preferenceProvider.getPreferences().putBoolean("is_ndtv_build_enabled", false);
        return apiClientProvider.getGameService().games(AppConstants.GAMES_REQUEST_PARAM);
    }

    private void onFetchError(Throwable th) {
        loadBundledGameConfigs();
        new ErrorReporter(this).report(th);
    }

    // Falls back to the configs bundled in the app's assets
    private void loadBundledGameConfigs() {
        // The asset result may be null when the file is missing, empty or fails to parse. A
        // non-empty result is applied without persisting, and null ends up as an empty list.
        gameConfigs = (List) loadAssetJson("games.json", new GameConfigListType().getType());
        if (AppUtils.isNotEmpty(gameConfigs)) {
            updateGameConfigs(gameConfigs, false);
        }
        List<GameConfig> list = gameConfigs;
        if (list == null) {
            gameConfigs = new ArrayList();
        }
    }

    /**
     * Returns null for a missing or empty asset and for any exception, which is reported first.
     * The cast to T is unchecked, so type must match what the caller assigns the result to.
     */
    public <T> T loadAssetJson(String str, Type type) {
        try {
            String json = AppUtils.readAssetFile(contextProvider.invoke(), str);
            if (json == null || json.isEmpty()) {
                return null;
            }
            return JsonHelper.getInstance().getParser().fromJson(json, type);
        } catch (Exception e) {
            errorReporter.report(e);
            return null;
        }
    }
}
