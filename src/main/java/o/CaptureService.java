/*
 * Snapshots an activity on its UI thread. capture draws the decor view into a bitmap and writes it
 * as a PNG in the cache directory, then collect walks the view tree, adding one JSON element for
 * each shown view whose id has a resource name. The finished Capture goes to the callback.
 */
package o;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import internal.PlotlineSdk;

/** Captures the activity's screen for the SDK's dashboard: its image (a PNG in the cache) and its elements (the views with an id, their bounds). */
public class CaptureService {

    /**
     * Called on the UI thread once for each capture call, whether or not the file and elements
     * were written.
     */
    public interface CaptureCallback {
        void onCaptured(Capture capture);
    }

    /** A captured screen: its page id (the screen's name), image file, size, elements and orientation. */
    public static class Capture {
        public String clientPageId;
        public String imagePath;
        public int width;
        public int height;
        public JSONArray elements = new JSONArray();
        public String orientation;
    }

    public void capture(Activity activity, CaptureCallback callback) {
        activity.runOnUiThread(() -> {
            View root = activity.getWindow().getDecorView();
            Capture capture = new Capture();
            capture.clientPageId = AdOverlayManager.stripPrefix(PlotlineSdk.getInstance().getScreenName());
            // createBitmap rejects a zero size, so a decor view not yet laid out (0 x 0) gives a 1
            // x 1 image instead of throwing.
            capture.width = Math.max(root.getWidth(), 1);
            capture.height = Math.max(root.getHeight(), 1);
            // Any orientation other than landscape, including an undefined one, is reported as
            // PORTRAIT.
            capture.orientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? "LANDSCAPE" : "PORTRAIT";
            Bitmap bitmap = Bitmap.createBitmap(capture.width, capture.height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The millisecond timestamp gives each capture its own file name; nothing here deletes
            // older files.
            File file = new File(activity.getCacheDir(), "plotline_page_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                capture.imagePath = file.getAbsolutePath();
                // Elements are gathered only after the stream has opened, so if opening the file
                // throws, imagePath stays null and elements stays empty.
                collect(activity, root, capture.elements);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // Also runs after a caught failure, so the callback must accept a capture with a null
            // imagePath or partial elements.
            callback.onCaptured(capture);
        });
    }

    private static void collect(Activity activity, View view, JSONArray elements) throws JSONException {
        // isShown is true only when this view and all its ancestors are visible.
        if (view.getId() != View.NO_ID && view.isShown()) {
            try {
                RectF bounds = ViewUtils2.getRectInWindow(view);
                elements.put(new JSONObject().put("elementId", activity.getResources().getResourceEntryName(view.getId()))
                        .put("x", bounds.left).put("y", bounds.top).put("width", bounds.width()).put("height", bounds.height()));
            } catch (android.content.res.Resources.NotFoundException e) {
                // an id of no resource names no element
            }
        }
        // Walks depth-first, parent before children. A view skipped for having no id is still
        // descended into, so its children can still be listed.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(activity, ((ViewGroup) view).getChildAt(i), elements);
        }
    }
}
