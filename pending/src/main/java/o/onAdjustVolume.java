/*
 * Keeps one shared instance that holds a WebView and a map of pending callbacks, and queries the
 * DOM of the page loaded in that WebView. Each request method draws a random request id and stores
 * the callback under it. It then posts a javascript: URL whose script measures elements and calls
 * a function on a window-level object with that id and a JSON string. webView must be set before
 * any request, otherwise post() throws NullPointerException.
 */
package o;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class onAdjustVolume {

    /**
     * Creates the shared instance lazily on the first call; the public instance field can also be
     * assigned directly.
     */
    static public onAdjustVolume getInstance() {
        if (instance == null) instance = new onAdjustVolume();
        return instance;
    }

    public WebView webView;
    public boolean initialized = false;
    public String clientId = "";

    public boolean isInitialized() {
        return initialized;
    }

    static public boolean isClientReady() {
        // Ready only when initialized is true and clientId equals the string from
        // withSkippedAdGroup.$values().HaptikSDK$e(); clientId is the receiver of equals, so it
        // must not be null.
        return getInstance().isInitialized() && getInstance().clientId.equals(withSkippedAdGroup.$values().HaptikSDK$e());
    }

    /**
     * Pending callbacks keyed by request id; a repeated id replaces the earlier entry, because
     * HashMap.put overwrites.
     */
    public Map<String, onAdjustVolume.Callback> callbacks = new HashMap<>();

    public static onAdjustVolume instance;


    /**
     * Declares no methods; this class only stores instances of it by request id.
     */
    public interface Callback {

    }

    /**
     * Returns a decimal string from 0 to 9999999 using a new Random on each call, so two requests
     * can draw the same id. Because the id is only digits, it is placed into the scripts unquoted
     * as a number.
     */
    public static String randomRequestId() {
        Random random = new Random();
        int randomId = random.nextInt(10000000);
        return String.valueOf(randomId);
    }

    public static void requestAllElements(Callback callback) {
        String requestId = randomRequestId();
        // When the map already holds more than 10 entries, the request is dropped silently and the
        // callback is never stored; because the test is size > 10, the map can reach 11 entries.
        if (onAdjustVolume.getInstance().callbacks.size() > 10) return;
        onAdjustVolume.getInstance().callbacks.put(requestId, callback);
        // View.post queues the Runnable on the WebView's UI thread, which is where loadUrl has to
        // run.
        onAdjustVolume.getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // The script reports each element that isHidden lets through: it needs an id, a
                // non-null offsetParent and a non-zero size, and it must lie in the viewport, with
                // 1 pixel of slack at the right and bottom. Each entry carries the page hostname
                // as clientFragmentId, the element id, and its box rounded to whole pixels, so a
                // left of 10.6 becomes x 11.
                getInstance().webView
                        .loadUrl("javascript:(function() { " +
                                "var url = new URL(window.location.href);" +
                                "var hostname = url.hostname;" +
                                "var elements = document.getElementsByTagName('*');" +
                                "function isHidden(el) {" +
                                "var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id " +
                                "|| rect.top < 0 || rect.left < 0 " +
                                "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 " +
                                "|| rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                                "};" +
                                "var elementsArray = [];" +
                                "for (var i = 0; i < elements.length; i++) {" +
                                "var element = elements[i];" +
                                "var rect = element.getBoundingClientRect();" +
                                "var elementObject = {" +
                                "    'clientFragmentId':  hostname," +
                                "    'clientElementId': element.id," +
                                "    'position': {" +
                                "        'x': Math.round(rect.left)," +
                                "        'y': Math.round(rect.top)," +
                                "        'width': Math.round(rect.width)," +
                                "        'height': Math.round(rect.height), " +
                                "    }" +
                                "};" +
                                "if (!isHidden(element)) elementsArray.push(elementObject);" +
                                "}" +
                                "window.Plotline.allElements(" + requestId + ", JSON.stringify(elementsArray));" +
                                "})()");
            }
        });
    }

    /**
     * When the page hostname differs from clientFragmentId, or the element is missing or hidden,
     * the page calls viewPosition with the request id and an empty string.
     */
    public static void requestViewPosition(String clientFragmentId, String clientId, Callback callback) {
        String requestId = randomRequestId();
        if (onAdjustVolume.getInstance().callbacks.size() > 10) return;
        onAdjustVolume.getInstance().callbacks.put(requestId, callback);
        // JSONObject.quote escapes quotes and backslashes, so an id that contains a quote cannot
        // end the JavaScript string literal early; a successful reply holds only x, y, width and
        // height.
        onAdjustVolume.getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // Both ids are inserted as quoted JavaScript string literals.
                getInstance().webView
                        .loadUrl("javascript:(function() { " +
                                "var url = new URL(window.location.href);" +
                                "var hostname = url.hostname;" +
                                "function isHidden(el) {" +
                                "var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id " +
                                "|| rect.top < 0 || rect.left < 0 " +
                                "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 " +
                                "|| rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                                "};" +
                                "if (hostname !== " + JSONObject.quote(clientFragmentId) + ") {" +
                                "window.Plotline.viewPosition(" + requestId + ", ''); " +
                                "return;" +
                                "}" +
                                "var element = document.getElementById(" + JSONObject.quote(clientId) + ");" +
                                "if (!element || isHidden(element)) {" +
                                "window.Plotline.viewPosition(" + requestId + ", ''); " +
                                "return;" +
                                "}" +
                                "var rect = element.getBoundingClientRect();" +
                                "var position = {" +
                                "        'x': Math.round(rect.left)," +
                                "        'y': Math.round(rect.top)," +
                                "        'width': Math.round(rect.width)," +
                                "        'height': Math.round(rect.height)," +
                                "};" +
                                "window.Plotline.viewPosition(" + requestId + ", JSON.stringify(position));" +
                                "})()");
            }
        });
    }

    public static void requestViewsPresent(List<setSessionToken> clientSearchObjects, Callback callback) {
        String requestId = randomRequestId();
        if (onAdjustVolume.getInstance().callbacks.size() > 10) return;
        onAdjustVolume.getInstance().callbacks.put(requestId, callback);
        // The search objects are read and converted through Instrument() on the calling thread,
        // before the Runnable is posted.
        JSONArray array = new JSONArray();
        for (setSessionToken o : clientSearchObjects) {
            array.put(o.Instrument());
        }
        onAdjustVolume.getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // The JSON text of the array is embedded as a JavaScript array literal. The script
                // keeps only entries whose clientFragmentId equals the page hostname and whose
                // clientElementId names an element that passes isHidden, and it sends "[]" when
                // none match.
                getInstance().webView
                        .loadUrl("javascript:(function() { " +
                                "function isHidden(el) {" +
                                "var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id " +
                                "|| rect.top < 0 || rect.left < 0 " +
                                "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 " +
                                "|| rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                                "};" +
                                "var url = new URL(window.location.href);" +
                                "var hostname = url.hostname;" +
                                "var elementSearchObjects = " + array.toString() + ";" +
                                "var elementSearchObjectsPresent = [];" +
                                "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                                "   var searchObj = elementSearchObjects[i];" +
                                "   if (searchObj.clientFragmentId !== hostname) continue;" +
                                "   var element = document.getElementById(searchObj.clientElementId);" +
                                "   if (!element || isHidden(element)) continue;" +
                                "       elementSearchObjectsPresent.push(searchObj);" +
                                "} " +
                                "window.Plotline.areViewsPresentJS(" + requestId + ", JSON.stringify(elementSearchObjectsPresent));" +
                                "})()");
            }
        });
    }

}
