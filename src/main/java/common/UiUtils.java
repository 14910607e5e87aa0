package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import o.DateFormatter;

/** The view helpers the app's widgets call. */
public final class UiUtils {

    private UiUtils() {
    }

    /** The size, in pixels, of a dimension resource. */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    /** A time as the app shows it relative to now: the time of day today, "Yesterday", else the date. */
    public static String getRelativeTime(long time, Context context) {
        return DateFormatter.formatRelativeDate(time);
    }

    /** Whether the list holds anything (the picked images' paths). */
    public static boolean contains(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Closes the soft keyboard of the activity's focused view (the chat window, before a sheet or screen opens). */
    public static void clear(Context context) {
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            ViewUtils.hideKeyboard((Activity) context, ((Activity) context).getCurrentFocus());
        }
    }

    /** Opens the soft keyboard for the activity's focused view. */
    public static void show(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, 0);
        }
    }

    /** An alert with a title and a message (a chat action that failed); without an activity, nothing. */
    public static void show(Activity activity, String title, String message) {
        if (activity != null) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
