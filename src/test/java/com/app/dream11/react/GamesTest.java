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
import fonts.PreferenceStore;
import o.DeepLinkHandler;
import o.PrefKeys;
import org.junit.After;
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
            api = serve(List.of(game("34", "kabaddi"), game("39", "basketball")));
        }

        @AfterClass
        public static void stopApiServer() {
            stop(api);
        }

        /** The device's settings outlive an app start in this JVM: the next starts must not restore these games. */
        @After
        public void forgetTheServedGames() {
            PreferenceStore settings = ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences();
            settings.remove("game_config_new");
            settings.remove(PrefKeys.SELECTED_WLS_ID);
        }

        @Test
        public void theFirstIsActiveALinkOpensTheSecondAndTheSwitchMakesItActive() throws Exception {
            DeepLinkHandler games = ServiceFactory.getInstance().getDeepLinkHandler();
            await(() -> slugs(games.getGames()).equals(List.of("kabaddi", "basketball")));
            assertEquals("kabaddi", games.getActiveGameConfig().getWLSSlug());

            Application app = ApplicationProvider.getApplicationContext();
            D11ReactJSIModuleImpl module = (D11ReactJSIModuleImpl) ModuleContexts.modules(app, new ReactApplicationContext(app),
                    List.of(Dream11ReactBridge.class, D11ReactJSIModuleImpl.class)).get(1);
            assertEquals(Map.of("gameId", "39", "slug", "basketball"), module.fetchSlugAndGameIdFromUri("https://www.sportsapp.example/39/match/7"));

            games.setActiveGame("basketball");
            assertEquals("basketball", games.getActiveGameConfig().getWLSSlug());
            assertEquals("39", module.getDefaultGameIdToLandOn());
            assertEquals("basketball", games.getGameByWlsId("39").getWLSSlug());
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

    static LocalRestServer serve(List<?> games) throws Exception {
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
