package o;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.dream11.ui.CountDownTimerTextView;

import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fonts.CountDownTimerListener;
import java.util.Date;

/** The view adapters the bindings call. */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /** Shows the view for true; false or no value hides it and frees its space. */
    public static void bindFlag(View view, Boolean visible) {
        setVisible(view, Boolean.TRUE.equals(visible));
    }

    /** The chat list's reason text goes to its listener (no listener: nothing). */
    public static void setReason(View view, String reason, common.ReasonListener listener) {
        if (listener != null) {
            listener.onReason(reason);
        }
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The grid tells the callback what it loaded and which media was tapped. */
    public static void setGridCallback(GiphyGridView grid, GPHGridCallback callback) {
        grid.setCallback(callback);
    }

    /** A click runs the action; no action, no click listener. */
    public static void setClickAction(View view, Function0<Unit> action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }

    /** The swipe-to-refresh's pull runs the action. */
    public static void setOnRefresh(SwipeRefreshLayout layout, Function0<Unit> action) {
        layout.setOnRefreshListener(action == null ? null : action::invoke);
    }

    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        layout.setRefreshing(refreshing);
    }

    /** The count-down text counts down to the date (no date: it keeps its own), with or without its suffix; a listener, if given, hears when it ends. */
    public static void setTimerDate(CountDownTimerTextView view, Date date, boolean showSuffix, CountDownTimerListener listener) {
        view.setShouldShowSuffix(showSuffix);
        if (listener != null) {
            view.setOnCountDownTimerListener(listener);
        }
        view.setEndTime(date);
    }
}
