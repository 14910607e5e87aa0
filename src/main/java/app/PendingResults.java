/*
 * Store shared by the whole process that pairs string keys with either a JSON result or a waiting
 * promise, so a result and its request can arrive in either order. A key must be added first.
 * resolve then completes a stored promise or keeps the JSON, and get answers at once or parks its
 * promise.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ConcurrentHashMap;

public final class PendingResults {
    public static final PendingResults INSTANCE = new PendingResults();
    private static final Gson GSON;
    private static ConcurrentHashMap<String, PendingResult> items = new ConcurrentHashMap<>();

    static {
        // Dates are written with milliseconds and a numeric zone offset.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setDateFor\u2026'HH:mm:ss.SSSZ\").create()");
        GSON = gson;
    }

    private PendingResults() {
    }

    private static <T> void sendToItem(String str, T t) {
        PendingResult item = items.get(str);
        if (item != null) {
            String json = GSON.toJson(t);
            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(response)");
            item.setValue(json);
        }
    }

    public static boolean isEmpty() {
        return items.isEmpty();
    }

    public static void add(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        // Adding a key that already exists replaces its entry and drops any stored value or
        // waiting promise.
        items.put(str, new PendingResult(null, null, 3));
    }

    private static void remove(String str) {
        items.remove(str);
    }

    public static void clear() {
        items = new ConcurrentHashMap<>();
    }

    public static synchronized <T> void resolve(String str, T t) {
        Intrinsics.checkNotNullParameter(str, "key");
        PendingResult item = items.get(str);
        // A waiting promise comes first: it gets the JSON and the key is removed, so a second
        // resolve for the same key does nothing.
        if ((item != null ? item.getPromise() : null) != null) {
            Promise promise;
            PendingResult item2 = items.get(str);
            if (!(item2 == null || (promise = item2.getPromise()) == null)) {
                promise.resolve(GSON.toJson(t));
            }
            remove(str);
        } else if (items.get(str) != null) {
            sendToItem(str, t);
        }
    }

    public static synchronized void get(String str, Promise promise) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(promise, "callback");
        PendingResult item = items.get(str);
        String value = item != null ? item.getValue() : null;
        Object obj = "";
        // A missing key gives a null value, which does not match here, so a get on an unknown key
        // resolves at once with the empty string.
        if (Intrinsics.areEqual(value, obj)) {
            // no value yet: keep the promise until one arrives
            PendingResult item2 = items.get(str);
            if (item2 != null) {
                item2.setPromise(promise);
                return;
            }
            return;
        }
        PendingResult item3 = items.get(str);
        if (item3 != null) {
            String value2 = item3.getValue();
            if (value2 != null) {
                obj = value2;
            }
        }
        promise.resolve(obj);
        // Removing the key after resolving means each stored value is delivered only once.
        remove(str);
    }

    public static boolean isReady() {
        // reading the field initialises StateHolder first
        StateHolder.Companion companion = StateHolder.COMPANION;
        // Ready when the provider reports itself active or no results are still outstanding.
        return StateHolder.Companion.getProvider().invoke().isActive() || isEmpty();
    }
}
