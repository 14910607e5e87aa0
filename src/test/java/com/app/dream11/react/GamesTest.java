package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.GameConfig;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import common.DeviceInfo;
import fonts.DeviceInfoFactory;
import fonts.PreferenceStore;
import java.lang.reflect.Field;
import o.DeepLinkHandler;
import o.PrefKeys;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.rest.LocalRestServer;

/**
 * The games from the app's start, with the API host on the REST stand-in: the list POST /games serves, the active game
 * and the switch (the features' game lookups), a link's game as the JSI module gives it to JS; with no games served,
 * the bundled games.json. The app fetches the games as it starts, so each case's server is set before.
 */
@RunWith(Enclosed.class)
public class GamesTest {

    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
    public static class TwoServed {
        private static LocalRestServer api;

        @BeforeClass
        public static void apiServer() throws Exception {
            // The served list holds the default game "1" as the app expects of it (a list without it makes the app's
            // lookups of "1", from requests at its start, load the bundled games).
            api = serve(List.of(game("1", "cricket"), game("34", "kabaddi")));
        }

        @AfterClass
        public static void stopApiServer() {
            stop(api);
        }

        @Test
        public void theFirstIsActiveALinkOpensTheSecondAndTheSwitchMakesItActive() throws Exception {
            DeepLinkHandler games = ServiceFactory.getInstance().getDeepLinkHandler();
            // The manager sets the list, then indexes it: the served games are in once the second is found.
            await(() -> slugs(games.getGames()).equals(List.of("cricket", "kabaddi")) && games.getGameByWlsId("34") != null);
            assertEquals("cricket", games.getActiveGameConfig().getWLSSlug());

            Application app = ApplicationProvider.getApplicationContext();
            D11ReactJSIModuleImpl module = (D11ReactJSIModuleImpl) ModuleContexts.modules(app, new ReactApplicationContext(app),
                    List.of(Dream11ReactBridge.class, D11ReactJSIModuleImpl.class)).get(1);
            assertEquals(Map.of("gameId", "34", "slug", "kabaddi"), module.fetchSlugAndGameIdFromUri("https://www.sportsapp.example/34/match/7"));

            games.setActiveGame("kabaddi");
            assertEquals("kabaddi", games.getActiveGameConfig().getWLSSlug());
            assertEquals("34", module.getDefaultGameIdToLandOn());
            assertEquals("kabaddi", games.getGameByWlsId("34").getWLSSlug());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class NoneServed {
        private static LocalRestServer api;

        @BeforeClass
        public static void apiServer() throws Exception {
            api = serve(null);
        }

        @AfterClass
        public static void stopApiServer() {
            stop(api);
        }

        @Test
        public void anEmptyAnswerLeavesTheBundledGames() throws Exception {
            DeepLinkHandler games = ServiceFactory.getInstance().getDeepLinkHandler();
            await(() -> !games.getGames().isEmpty());
            assertEquals(List.of("cricket", "football"), slugs(games.getGames()));
            assertEquals("cricket", games.getActiveGameConfig().getWLSSlug());
        }
    }

    /**
     * The device's settings are one per process (fonts.DeviceInfoFactory) and outlive an app start in this JVM: the games
     * an earlier start cached would be restored instead of fetched, so this start begins as a fresh install, without them.
     */
    static LocalRestServer serve(List<?> games) throws Exception {
        Field device = DeviceInfoFactory.class.getDeclaredField("instance");
        device.setAccessible(true);
        if (device.get(null) != null) {
            PreferenceStore settings = ((DeviceInfo) device.get(null)).getStorage().getPreferences();
            settings.remove("game_config_new");
            settings.remove(PrefKeys.SELECTED_WLS_ID);
        }
        LocalRestServer api = LocalRestServer.start(0);
        api.setGames(games);
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        return api;
    }

    static void stop(LocalRestServer api) {
        System.clearProperty("app.backend.url");
        api.close();
    }

    private static Map<String, Object> game(String wlsId, String slug) {
        return Map.of("id", wlsId, "gameId", wlsId, "gameName", slug, "wlsId", wlsId, "wlsSlug", slug,
                "wlsConfig", Map.of("newTeamPreviewBackground", "", "newTeamCardBackground", ""));
    }

    private static List<String> slugs(List<GameConfig> games) {
        return games.stream().map(GameConfig::getWLSSlug).collect(Collectors.toList());
    }

    /** Waits for the games' fetch, which runs off the main thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
