/*
 * Renders a server-defined widget inside a LinearLayout, keyed by an element name taken from
 * setElementId or from the view's resource entry name. refresh fetches the widget definition on
 * the AsyncTask thread pool and hands it to handleElement; in debug mode it shows a labelled
 * placeholder instead of fetching. "DEFAULT" widgets are preloaded, built by OverlayViewFactory
 * and may be re-rendered when their step actions return changed params, while "STORIES" widgets
 * become a StoryRowView. View changes are posted to the main looper, and button clicks are
 * recorded and dispatched in runAction. shownIds is static, so every instance shares it.
 */
package so.plotline.insights;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import o.FlowStep;
import internal.StepActionsRequest;
import o.EventTracker;
import o.OverlayViewFactory;
import o.ViewUtils2;
import internal.PLog;
import o.StepPreloader;
import o.PlotlineResourceIds.Layouts;
import internal.FetchWidgetTask;
import o.PlotlineRequests;
import o.WidgetTrigger;
import internal.PlotlineSdk;

import org.json.JSONObject;

import so.plotline.insights.FlowViews.Stories.StoryRowView;

public class PlotlineWidget extends LinearLayout {
    /**
     * Last view built for display; it is replaced on each showStories or showBuilderView call.
     */
    public View actionView;
    /**
     * Used as the fetch key, and also compared with the widget's clientElementId before anything
     * is added, so a mismatched response leaves the widget empty.
     */
    public String elementName;
    /**
     * Set only for "DEFAULT" widgets; runAction records "" when it is still null.
     */
    public String currentElementId;
    // Element ids whose "show" event has already been tracked
    public static final HashSet<String> shownIds = new HashSet<>();

    /**
     * Unlike the XML constructor, this does not call refresh, so nothing loads until setElementId
     * supplies a name.
     */
    public PlotlineWidget(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(Layouts.plotline_view_layout, this, true);
    }

    /**
     * Used when inflated from XML; refresh runs at once, so the name comes from the view's
     * android:id entry name.
     */
    public PlotlineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(Layouts.plotline_view_layout, this, true);
        refresh();
    }

    public void refresh() {
        PLog.log();
        // Clears old content first, so an early return below leaves the widget empty rather than
        // stale.
        removeAllViews();
        if (elementName == null) {
            try {
                // Throws NotFoundException when the id is not a resource (for example, no id set);
                // elementName then stays null.
                elementName = getResources().getResourceEntryName(this.getId());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        if (elementName == null) return;
        if (PlotlineSdk.getInstance().getDebugMode()) {
            final TextView debugWidgetTV = new TextView(getContext());
            debugWidgetTV.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            debugWidgetTV.setPadding(0,(int) ViewUtils2.dpToPx(20.0f), 0,(int) ViewUtils2.dpToPx(20.0f));
            debugWidgetTV.setText("Plotline Widget: " + elementName);
            debugWidgetTV.setGravity(Gravity.CENTER);
            debugWidgetTV.setBackgroundColor(Color.parseColor("#e8e6f7"));
            debugWidgetTV.setTextColor(Color.parseColor("#6255ff"));
            addView(debugWidgetTV);


            debugWidgetTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener inside its first call makes it run only once per
                    // refresh.
                    debugWidgetTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    MarginLayoutParams params = (MarginLayoutParams) debugWidgetTV.getLayoutParams();
                    int measuredWidthWithMargins = debugWidgetTV.getWidth() + params.leftMargin + params.rightMargin;
                    int measuredHeightWithMargins = debugWidgetTV.getHeight() + params.topMargin + params.bottomMargin;
                    ViewUtils2.pxToDp(measuredWidthWithMargins);
                    ViewUtils2.pxToDp(measuredHeightWithMargins);
                    PLog.log();
                }
            });
        }
        else new FetchWidgetTask(getContext(), elementName, this::handleElement).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    private void handleElement(WidgetTrigger element) {
        // Skips when there is no step and the style is disabled; a step or an enabled style is
        // enough to continue.
        if (element == null || (element.widgetStep==null && !element.style.enabled )) {
            PLog.log();
            return;
        }
        PLog.log();
        // A widgetType other than these two does nothing.
        switch (element.widgetType) {
            case "STORIES":
                postStories(element);
                break;
            case "DEFAULT":
                FlowStep builder = element.widgetStep;
                // Stored before preloading so later click records carry this id.
                currentElementId = element.id;
                // processBuilder runs only after the preloader calls back.
                StepPreloader.preload(EventTracker.findActivity(getContext()), builder, () -> processBuilder(builder, element));
                break;
        }
    }

    private void processBuilder(FlowStep builder, WidgetTrigger element ) {
        // Renders first; actions may then return params that cause a second render through
        // mergeParams.
        postUpdate(builder);
        if (builder.actions.size() > 0) {
            StepActionsRequest.execute(new StepActionsRequest(builder.actions, params -> mergeParams(builder, params)));
        }
        // Because shownIds is static, a second widget with the same id, or a later refresh, saves
        // no further "show" action.
        if (!shownIds.contains(element.id)) {
            PlotlineRequests.saveFlowAction(element.id, builder.stepId,null,  "show", "",false);
            shownIds.add(element.id);
        }
    }

    /**
     * A new main-looper Handler per call makes this safe to call from the fetch or action
     * callbacks.
     */
    public void postUpdate(final FlowStep builder) {
        (new Handler(Looper.getMainLooper())).post(() -> showBuilderView(builder));
    }

    public void setElementId(String name) {
        PLog.log();
        elementName = name;
        // The tag mirrors the name before the widget reloads under it.
        setTag(name);
        refresh();
    }

    public final void postStories(WidgetTrigger data) {
        (new Handler(Looper.getMainLooper())).post(() -> showStories(data));
    }


    /**
     * Copies each returned param into builder.params when it is absent, stored as null, or
     * different. Example: params {title:"A"} merged with {title:"A", sub:"B"} adds sub, so there
     * is one re-render; merging {title:"A"} alone changes nothing and posts no update.
     */
    private void mergeParams (FlowStep builder, Map<String, String> params) {
        boolean changed = false;
        for (String key: params.keySet()) {
            String newVal = params.get(key);
            String origVal = builder.params.containsKey(key) ? builder.params.get(key) : null;
            if (origVal == null || !origVal.equals(newVal)) {
                changed = true;
                builder.params.put(key, params.get(key));
            }
        }
        if (changed) {
            postUpdate(builder);
        }
    }

    private void showStories(WidgetTrigger element) {
        // Built before the name check, so actionView is replaced even when nothing is added.
        actionView =  new StoryRowView(getContext(), element);
        removeAllViews();
        if (element.clientElementId == null || elementName == null || !element.clientElementId.equals(elementName)) {
            return;
        }
        addView(actionView);
        // padding.amounts is read as top, right, bottom, left in dp, then converted to px and
        // reordered for setPadding's left, top, right, bottom order.
        int topPadding = (int) ViewUtils2.dpToPx((float) element.style.padding.amounts[0]);
        int rightPadding = (int) ViewUtils2.dpToPx((float) element.style.padding.amounts[1]);
        int bottomPadding = (int) ViewUtils2.dpToPx((float) element.style.padding.amounts[2]);
        int leftPadding = (int) ViewUtils2.dpToPx((float) element.style.padding.amounts[3]);
        actionView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        actionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                actionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MarginLayoutParams params = (MarginLayoutParams) actionView.getLayoutParams();
                int measuredWidthWithMargins = actionView.getWidth() + params.leftMargin + params.rightMargin;
                int measuredHeightWithMargins = actionView.getHeight() + params.topMargin + params.bottomMargin;
                ViewUtils2.pxToDp(measuredWidthWithMargins);
                ViewUtils2.pxToDp(measuredHeightWithMargins);
                    PLog.log();
            }
        });


    }

    private void showBuilderView(FlowStep builder) {
        // The click callback passes only index, action, details and platform on to runAction;
        // stepId, dismiss and useDefault are dropped.
        actionView = OverlayViewFactory.createRootView(getContext(), builder,
                (stepId, buttonIndex, buttonAction, actionDetails, redirectPlatform, dismiss, useDefault) -> runAction(builder, buttonIndex, buttonAction, actionDetails, redirectPlatform));
        // Returns before removeAllViews, so if the factory yields no view, the current content
        // stays on screen.
        if (actionView == null) return;
        removeAllViews();
        if (builder == null || builder.clientElementId == null || elementName == null || !builder.clientElementId.equals(elementName)) {
            return;
        }
        addView(actionView);
        actionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                actionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MarginLayoutParams params = (MarginLayoutParams) actionView.getLayoutParams();
                int measuredWidthWithMargins = actionView.getWidth() + params.leftMargin + params.rightMargin;
                int measuredHeightWithMargins = actionView.getHeight() + params.topMargin + params.bottomMargin;
                ViewUtils2.pxToDp(measuredWidthWithMargins);
                ViewUtils2.pxToDp(measuredHeightWithMargins);
                    PLog.log();
            }
        });
    }

    private void runAction(FlowStep builder, String buttonIndex, String buttonAction, String actionDetails, String redirectPlatform) {
        // Any non-null action is recorded as a "click" with the button index; the final flag is
        // true only for "END" and "REDIRECTANDEND".
        if (buttonAction != null)
            PlotlineRequests.saveFlowAction(currentElementId == null ? "" : currentElementId, builder.stepId,null,  "click", buttonIndex, buttonAction.equals("END") || buttonAction.equals("REDIRECTANDEND"));
        if (buttonAction == null) {
            return;
        }
        switch (buttonAction) {
            // actionDetails must be a JSON object; parse or identify failures are printed and
            // ignored.
            case "IDENTIFY_USER":
                if (actionDetails != null) {
                    try {
                        JSONObject userData = new JSONObject(actionDetails);
                        PlotlineSdk.identifyUser(userData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "REDIRECT":
                // Runs only when the platform is "ANDROID"; the details are parsed as a URI and
                // opened with ACTION_VIEW from the hosting activity.
                if (actionDetails != null && redirectPlatform.equals("ANDROID")) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionDetails));
                        EventTracker.findActivity(getContext()).startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "TRACK_EVENT":
                if (actionDetails != null) {
                    try {
                        // Expects {"eventName": ..., "properties": {...}}; eventName is required
                        // (getString throws otherwise) and properties default to an empty object.
                        JSONObject userEvent = new JSONObject(actionDetails);
                        String eventName = userEvent.getString("eventName");
                        JSONObject eventData = userEvent.has("properties") ? userEvent.getJSONObject("properties") : new JSONObject();
                        PlotlineSdk.trackEvent(eventName, eventData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "CALLBACK":
                // Flattens the top-level keys of the details object into a string map and sends it
                // only if an event sink is registered; with no sink the parse still happens but
                // nothing is sent.
                if (actionDetails != null && redirectPlatform.equals("ANDROID")) {
                    try {
                        JSONObject userEvent = new JSONObject(actionDetails);
                        if (PlotlineSdk.getInstance().getEventSink() != null) {
                            HashMap<String, String> map = new HashMap<>();
                            for (Iterator<String> it = userEvent.keys(); it.hasNext(); ) {
                                String key = it.next();
                                map.put(key, userEvent.getString(key));
                            }
                            PlotlineSdk.getInstance().getEventSink().sendEvent(map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Actions not listed here, such as "END", produce only the click record above.
                break;
        }
    }
}
