/*
 * Runs the main bridge module, made by ModuleContexts.modules, on a plain resumed Activity and
 * checks what JS would see. Answers go through D11PaymentManagerTest.promise, which settles a
 * CompletableFuture: a test reads it with getNow when the answer comes at once, or with get and a
 * timeout when it comes later. Started screens are read from the activity's shadow after the main
 * looper is idled. One local REST server serves the whole class, and its address reaches the app
 * through a system property; the tests seed it with app-init rules and a media file. Link previews
 * use a separate HttpServer that serves one fixed page.
 */
package com.app.dream11.react;

import static com.app.dream11.react.D11PaymentManagerTest.promise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactTransparentActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.social.contactsync.db.Contact;
import com.app.dream11.social.contactsync.db.ContactDatabase;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.rest.LocalRestServer;
import o.ReactBridge;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main bridge module's methods as JS calls them, on the module the registered package makes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {D11PaymentManagerTest.ShadowMap.class, D11PaymentManagerTest.ShadowArray.class, ShadowReactMarker.class})
public class BridgeModuleTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    // One context per test; the method run before each test resumes it with the test's activity,
    // so the bridge has a current screen to start from and to finish.
    private final ReactApplicationContext context = new ReactApplicationContext(app);
    private ActivityController<Activity> screen;
    private Dream11ReactBridge bridge;

    // Static because it starts once before the class's tests and closes after all of them.
    private static LocalRestServer api;

    @BeforeClass
    public static void apiServer() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back for the URL.
        api = LocalRestServer.start(0);
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
    }

    @AfterClass
    public static void stopApiServer() {
        // Cleared before the server closes, so nothing read later points at a closed port.
        System.clearProperty("app.backend.url");
        api.close();
    }

    @Before
    public void bridgeOnAResumedScreen() throws Exception {
        bridge = (Dream11ReactBridge) ModuleContexts.modules(app, context, List.of(Dream11ReactBridge.class)).get(0);
        // setup() takes the activity through create, start and resume, the state the bridge needs
        // in order to start screens from it.
        screen = Robolectric.buildActivity(Activity.class).setup();
        context.onHostResume(screen.get());
    }

    @After
    public void closeScreen() {
        screen.close();
    }

    // Idles first, since a start can be posted to the main thread; the shadow hands out each
    // started intent once, and gives null when none is left, which the cases that open nothing
    // rely on.
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void startFlowOpensRoutesLinksActionsAndFlowStates() {
        // A route with params opens the React home screen; the nested params arrive as a bundle
        // under routeParams.
        bridge.startFlow("RN_FLOW", JavaOnlyMap.of("route", "Leaderboard", "params", JavaOnlyMap.of("id", "7")));
        Intent home = nextStarted();
        assertEquals(ReactHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Leaderboard", home.getStringExtra("route"));
        assertEquals("7", home.getBundleExtra("routeParams").getSerializable("id"));
        // isPopup true switches the same kind of flow to the transparent screen.
        bridge.startFlow("RN_FLOW", JavaOnlyMap.of("route", "Rules", "isPopup", true));
        assertEquals(ReactTransparentActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A React flow without its route opens nothing.
        bridge.startFlow("RN_FLOW", JavaOnlyMap.of("isPopup", true));
        assertNull(nextStarted());

        // EXT_OUTSIDEAPP hands the url to another app as the intent's data.
        bridge.startFlow("DEEPLINK", JavaOnlyMap.of("type", "EXT_OUTSIDEAPP", "url", "https://example.org/page"));
        assertEquals("https://example.org/page", nextStarted().getDataString());

        // Shared text goes out through the system chooser, not straight to one app.
        bridge.startFlow("SHARE_EXTERNAL", JavaOnlyMap.of("msg", "Join my league"));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        // A native flow state gets every argument as an extra; asked to, the calling screen closes.
        bridge.startFlow("WEBVIEW", JavaOnlyMap.of("url", "https://www.sportsapp.example/help",
                "shouldCallReactNavigator", false, "shouldCloseSelf", true, "source", "nowhere", "clearTask", true));
        Intent web = nextStarted();
        // The flow name comes back as a FlowState serialized under Flow_State; clearTask true adds
        // FLAG_ACTIVITY_CLEAR_TASK to the flags.
        FlowState state = (FlowState) web.getSerializableExtra("Flow_State");
        assertEquals(FlowStates.WEBVIEW, state.getFlowState());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, web.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("https://www.sportsapp.example/help", web.getStringExtra("url"));
        assertTrue(screen.get().isFinishing());

        // An unknown flow name with null arguments starts nothing and throws nothing.
        bridge.startFlow("NO_SUCH_FLOW", null);
        assertNull(nextStarted());
    }

    /** A flow state's missing text extra reads as empty: the winners list without a game shows the active game's. */
    @Test
    public void aWinnersListFlowWithoutItsGameOpensTheActiveGamesWinners() {
        // No game is given here; the asserts show the site as "cricket" and the text roundID "11"
        // as the int 11 under matchId.
        bridge.startFlow("HALL_OF_FAME_WINNER_LIST", JavaOnlyMap.of("roundID", "11", "tourID", "7"));
        Intent winners = nextStarted();
        assertEquals("ContestAllWinners", winners.getStringExtra("route"));
        assertEquals("cricket", winners.getBundleExtra("routeParams").getSerializable("site"));
        assertEquals(11, winners.getBundleExtra("routeParams").getSerializable("matchId"));
    }

    @Test
    public void permissionAnswersGrantedDeniedOrBlocked() throws Exception {
        // Not granted and no rationale to show reads as "blocked"; the answer comes at once, so
        // getNow is enough.
        CompletableFuture<Object> blocked = new CompletableFuture<>();
        bridge.requestPermission(Manifest.permission.CAMERA, promise(blocked));
        assertEquals("blocked", blocked.getNow(null));

        // With a rationale to show, the same ungranted permission reads as "denied".
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        CompletableFuture<Object> denied = new CompletableFuture<>();
        bridge.requestPermission(Manifest.permission.CAMERA, promise(denied));
        assertEquals("denied", denied.getNow(null));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CompletableFuture<Object> granted = new CompletableFuture<>();
        bridge.requestPermission(Manifest.permission.CAMERA, promise(granted));
        assertEquals("granted", granted.getNow(null));
        // Answering never closes the plain screen it was asked from.
        assertFalse(screen.get().isFinishing());
    }

    /** On a React screen the system is asked; the user's answer reaches JS once the screen is back. */
    @Test
    public void permissionIsAskedOnAReactScreen() {
        // The controller is closed at the end of the block, so the React screen does not outlive
        // this test.
        try (ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            context.onHostResume(home.get());
            CompletableFuture<Object> answer = new CompletableFuture<>();
            bridge.requestPermission(Manifest.permission.READ_CONTACTS, promise(answer));
            ShadowActivity.PermissionsRequest asked = shadowOf(home.get()).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
            // Hands back the grant for the request code the activity recorded.
            home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
            // The answer is held while the screen is away, so only the pause and resume below
            // deliver it.
            assertFalse(answer.isDone());
            home.pause().resume();
            assertEquals("granted", answer.getNow(null));
        }
    }

    @Test
    public void locationSettingsAnswerThroughTheSystemDialog() throws Exception {
        CompletableFuture<Object> checked = new CompletableFuture<>();
        bridge.requestLocationSettings(promise(checked));
        // Up to 100 rounds of idling plus a 50 ms wait, about five seconds, because the answer
        // runs only when the main looper is idled.
        for (int i = 0; i < 100 && !checked.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                checked.get(50, TimeUnit.MILLISECONDS);
            } catch (TimeoutException stillWaiting) {
                // the check answers on the main thread
            }
        }
        // Play services aren't on this device: the check fails and location counts as off.
        assertEquals(false, checked.getNow(null));

        // A check the user can resolve opens the system's dialog; its OK (request 212) answers true.
        PendingIntent dialog = PendingIntent.getActivity(app, 0, new Intent("location.settings"), PendingIntent.FLAG_IMMUTABLE);
        CompletableFuture<Object> turnedOn = new CompletableFuture<>();
        // The exception carries a pending intent to resolve, so the bridge opens it and waits for
        // the result on ReactBridge's start-activity callback.
        bridge.handleLocationSettingRequestFailure$app(
                new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, dialog)), promise(turnedOn));
        // Plays the dialog's result back by hand: request code 212 with RESULT_OK settles the
        // promise with true.
        ReactBridge.INSTANCE.getStartActivityCallback().invoke(212, Activity.RESULT_OK, null);
        assertEquals(true, turnedOn.getNow(null));
        CompletableFuture<Object> declined = new CompletableFuture<>();
        bridge.handleLocationSettingRequestFailure$app(
                new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, dialog)), promise(declined));
        // The same request code with RESULT_CANCELED settles it with false.
        ReactBridge.INSTANCE.getStartActivityCallback().invoke(212, Activity.RESULT_CANCELED, null);
        assertEquals(false, declined.getNow(null));
        // A failure the user can't resolve, or no screen to ask on, answers false.
        CompletableFuture<Object> failed = new CompletableFuture<>();
        bridge.handleLocationSettingRequestFailure$app(new IllegalStateException("no settings"), promise(failed));
        assertEquals(false, failed.getNow(null));
        // With the host destroyed there is no current activity, so the call below answers false at
        // once.
        context.onHostDestroy();
        CompletableFuture<Object> noScreen = new CompletableFuture<>();
        bridge.requestLocationSettings(promise(noScreen));
        assertEquals(false, noScreen.getNow(null));
    }

    @Test
    public void linkPreviewReadsThePagesTags() throws Exception {
        // Bound to loopback on a free port, so the bridge's fetch stays on this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/match", exchange -> {
            // The asserts show og:title taking the place of the plain title, name="description"
            // giving the description, and the relative og:image resolved against the page, so
            // "/img/f.png" becomes base + "/img/f.png".
            byte[] page = ("<html><head><title>Plain title</title><meta property=\"og:title\" content=\"Final tonight\">"
                    + "<meta name=\"description\" content=\"Pick your team\"><meta property=\"og:image\" content=\"/img/f.png\">"
                    + "</head></html>").getBytes(StandardCharsets.UTF_8);
            // The exact length is sent, so the client reads the whole body and then the stream
            // ends.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            CompletableFuture<Object> preview = new CompletableFuture<>();
            bridge.getLinkPreview(base + "/match", promise(preview));
            // Waits up to 10 seconds, as the page is fetched and parsed before the promise
            // settles.
            Map<?, ?> shown = (Map<?, ?>) preview.get(10, TimeUnit.SECONDS);
            assertEquals("Final tonight", shown.get("title"));
            assertEquals("Pick your team", shown.get("description"));
            assertEquals(base + "/img/f.png", shown.get("imageUrl"));
            // Only the host, without the port, while url keeps the full address asked for.
            assertEquals("127.0.0.1", shown.get("host"));
            assertEquals(base + "/match", shown.get("url"));
            // A page that isn't there gets no answer.
            CompletableFuture<Object> missing = new CompletableFuture<>();
            bridge.getLinkPreview(base + "/gone", promise(missing));
            // No context matches /gone, so the server answers 404, and within two seconds the
            // promise is neither resolved nor rejected.
            assertThrows(TimeoutException.class, () -> missing.get(2, TimeUnit.SECONDS));
        } finally {
            // Stopped in finally, so a failed assert does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void appInitGivesTheVersionRulesOrRejects() throws Exception {
        CompletableFuture<Object> none = new CompletableFuture<>();
        // The server has no app-init rules yet, so the call rejects, and the helper turns a
        // rejection into text that starts with "rejected".
        bridge.getAppInit(promise(none));
        assertTrue(((String) none.get(10, TimeUnit.SECONDS)).startsWith("rejected"));

        // The rules sit under versionUpdateModel, and upgradeMessageTitle sits beside it at the
        // top level.
        api.setAppInit(Map.of("versionUpdateModel", Map.of("minimumSupportedVersion", 500, "recommendedVersion", 520,
                "latestVersion", 530, "percentage", 100, "appUrl", "http://127.0.0.1/app.apk",
                "newFeatureList", List.of("Faster teams")), "upgradeMessageTitle", "Update"));
        CompletableFuture<Object> init = new CompletableFuture<>();
        bridge.getAppInit(promise(init));
        Map<?, ?> rules = (Map<?, ?>) init.get(10, TimeUnit.SECONDS);
        // The answer is the model's fields on their own: ints stay ints, percentage comes back as
        // the double 100.0, and the top-level upgradeMessageTitle is not copied.
        assertEquals(530, rules.get("latestVersion"));
        assertEquals(100.0, rules.get("percentage"));
        assertEquals("http://127.0.0.1/app.apk", rules.get("appUrl"));
        assertEquals(List.of("Faster teams"), rules.get("newFeatureList"));
        assertNull(rules.get("upgradeMessageTitle"));
    }

    @Test
    public void contactsListTheSyncedOnesOnTheAppFirst() throws Exception {
        // Room refuses queries on the main thread by default, so the insert runs on a background
        // thread and get() waits for it to finish.
        Executors.newSingleThreadExecutor().submit(() -> ContactDatabase.Companion.getDb().contactDao().insertAll(Arrays.asList(
                new Contact(0, "Annie", "+91 98000 00002", null, 0, null, null, null, null, null, false, "FOLLOW"),
                new Contact(0, "Ann", "+91 98000 00001", "a.png", 5, "g5", 2, "Ann XI", "Ann K", null, true, "FOLLOWING")))).get();
        CompletableFuture<Object> found = new CompletableFuture<>();
        // "Ann" matches both names; the one on the app, with user id 5 and FOLLOWING, comes first
        // even though it was inserted second.
        bridge.getContacts("Ann", promise(found));
        List<?> contacts = (List<?>) found.get(10, TimeUnit.SECONDS);
        Map<?, ?> onApp = (Map<?, ?>) contacts.get(0);
        assertEquals("Ann", onApp.get("contactName"));
        assertEquals(5, onApp.get("dream11UserId"));
        assertEquals("g5", onApp.get("dream11GUserId"));
        assertEquals("FOLLOWING", onApp.get("mSocialConnectionStatus"));
        Map<?, ?> notOnApp = (Map<?, ?>) contacts.get(1);
        assertEquals("Annie", notOnApp.get("contactName"));
        // Missing values come back as empty text and 0, not as null.
        assertEquals("", notOnApp.get("dream11GUserId"));
        assertEquals(0, notOnApp.get("loyaltyLevel"));
        assertEquals(2, contacts.size());
        // A text no contact holds gives an empty list.
        CompletableFuture<Object> none = new CompletableFuture<>();
        // No stored name holds "Zed", so the answer is an empty list, not a rejection.
        bridge.getContacts("Zed", promise(none));
        assertEquals(List.of(), none.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void progressDialogShowsAndHides() {
        // The dialog is shown on the main thread, hence the idle before it is looked up.
        bridge.showProgressDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Please wait…", shadowOf(shown).getMessage().toString());
        bridge.hideProgressDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }

    @Test
    public void appUpdateDownloadsTheApkOrTellsJsItCannot() throws Exception {
        List<String> heard = new ArrayList<>();
        // Stands in for the JS event emitter and records each event as "name: message", reading
        // the message from the map shadow's values.
        DeviceEventManagerModule.RCTDeviceEventEmitter js = (DeviceEventManagerModule.RCTDeviceEventEmitter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {DeviceEventManagerModule.RCTDeviceEventEmitter.class},
                (p, m, a) -> heard.add(a[0] + ": " + ((D11PaymentManagerTest.ShadowMap) Shadow.extract(a[1])).values.get("message")));
        // Attaching the runtime gives the bridge this proxy to emit into.
        ModuleContexts.attachRuntime(context, 1L, js);
        // 5000 bytes, all 7, so the saved file can be compared byte for byte.
        byte[] apk = new byte[5000];
        Arrays.fill(apk, (byte) 7);
        api.putMedia("app.apk", apk);
        // Not through the system's download manager (flag off): app.FileDownloader saves it in Downloads/APK.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "APK/SampleApp.apk");

        bridge.downloadAppUpdate(JavaOnlyMap.of("appUrl", "http://127.0.0.1:" + api.getPort() + "/media/app.apk"));
        // The download runs in the background; the loop polls up to 10 seconds until the file
        // holds every byte.
        for (long end = System.currentTimeMillis() + 10_000; saved.length() < apk.length && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
        // No download-manager request was made, so the in-app downloader did the work.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // No URL, nothing to download.
        saved.delete();
        // Without appUrl nothing is saved and JS hears nothing, as the next asserts show.
        bridge.downloadAppUpdate(JavaOnlyMap.of("version", "5.23.0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertTrue(heard.isEmpty());

        // Before Android 11 the storage permission is asked first: refused, JS hears why and nothing downloads.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Q only for this call and restored in finally, so later code sees
        // the real level again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            bridge.downloadAppUpdate(JavaOnlyMap.of("appUrl", "http://127.0.0.1:" + api.getPort() + "/media/app.apk"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The refusal reaches JS at once, before any idling, as one downloadAppUpdate event with
        // this message.
        assertEquals(List.of("downloadAppUpdate: The update could not be downloaded. Please try again."), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
    }
}
