/*
 * Presents one flow step at a time over an Android activity and turns user interactions on it into
 * app actions. show claims the SDK's overlay-active flag, waits the step's delay on a DelayedTask,
 * preloads the step, then calls presentOverlay, which picks the target activity, records the step
 * as currentBuilder and either hands anchored steps to the flow service or wraps the matching
 * dialog in a DialogHandle passed to a callback. Every dialog reports user events to one
 * EventListener that drops events for other steps, dismisses, runs the resolved action, clears the
 * flag and records explicit clicks. In debug mode a draggable floating button keeps its position
 * in the shared singleton and starts a screen capture.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.PipVideoDialog;
import internal.PlotlineSdk;
import so.plotline.insights.FlowViews.FlowDialog;
import so.plotline.insights.Modal.FloatingButton;

public class AdOverlayManager {

    /**
     * Lazily created shared instance; the static helpers read and write step state through it.
     */
    public static AdOverlayManager instance;
    /**
     * Dismissed by the event listener when an event asks for dismissal; null means there is
     * nothing to dismiss.
     */
    public DialogHandle dialogHandle = null;
    /**
     * Step currently presented; getStepId reads its id to filter incoming events.
     */
    public FlowStep currentBuilder = null;
    /**
     * Cancelled whenever the current step handles an event.
     */
    public DelayedTask pendingTask = null;
    /**
     * Cleared at the start of every show.
     */
    public RectF touchBounds = null;
    /**
     * Last dragged position of the floating button; 0 on an axis means no stored position.
     */
    public float positionX = 0.0F;
    public float positionY = 0.0F;

    /**
     * Returns the current step's id, or an empty string when no step has been presented or its id
     * is null, so callers comparing against it never see null.
     */
    public static String getStepId() {
        AdOverlayManager instance = AdOverlayManager.getInstance();
        String str = "";
        if (instance.currentBuilder != null) {
            String stepId = getInstance().currentBuilder.stepId;
            if (stepId != null) {
                str = stepId;
            }
        }
        return str;
    }

    public interface ActionHandler {
        void onEnd();

        void onMessage(String message);

        void onSkip(String reason);
    }

    /**
     * The default onAction forwards to onEvent, so one implementation serves both listener
     * interfaces.
     */
    public interface EventListener extends FlowEvents.EventListener2 {
        void onEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault);

        @Override
        default void onAction(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
            onEvent(stepId, elementId, action, value, platform, dismiss, useDefault);
        }
    }

    public interface DialogCallback {
        void onReady(DialogHandle handle, StepBackdrop overlay);
    }

    /**
     * Common wrapper over the dialog kinds so callers can show, query, dismiss and route events
     * without knowing the step type.
     */
    public interface DialogHandle {
        void dismiss();

        boolean isShowing();

        void show();

        void forwardEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault);
    }

    public interface ResultListener {
        void onResult(String result);
    }

    public static void show(final Activity activity, FlowStep builder, ActionHandler handler) {
        // The overlay-active flag lets only one step be presented at a time. A second call while
        // it is set returns without showing anything. The flag is cleared only after the current
        // step handles an event, or when its step type is unknown.
        if (PlotlineSdk.getInstance().isOverlayActive()) {
            return;
        }
        // Set before the delay starts, so a second call made while this step is still waiting is
        // rejected too.
        PlotlineSdk.getInstance().setOverlayActive(Boolean.TRUE);
        getInstance().touchBounds = null;
        // Order of work: wait builder.delay on the thread-pool executor, preload the step, then
        // present it.
        new DelayedTask(() -> StepPreloader.preload(activity, builder,
                () -> presentOverlay(activity, builder, handler)), builder.delay)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Does nothing outside debug mode.
     */
    public static void addFloatingButton(final Activity activity) {
        if (PlotlineSdk.getInstance().getDebugMode()) {
            View existing = (FloatingButton) activity.findViewById(PlotlineResourceIds.Ids.plotlinefloatingbutton);
            // Any earlier button is removed first, so repeated calls leave a single button.
            if (existing != null) {
                ((ViewGroup) existing.getParent()).removeView(existing);
            }
            // Each drag stores its coordinates in the singleton, so positionFloatingButton reuses
            // them when the button is added again.
            final FloatingButton button = new FloatingButton(activity,
                    (x, y) -> AdOverlayManager.getInstance().setPosition(x, y));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
            button.setId(PlotlineResourceIds.Ids.plotlinefloatingbutton);
            button.setOnClickListener(new FloatingButtonClickListener(button, activity));
            final TextView screenName = (TextView) button.findViewById(PlotlineResourceIds.Ids.plotlinefloatingbutton_screen_name);
            screenName.setText(stripPrefix(PlotlineSdk.getInstance().getScreenName()));
            // The label follows later screen changes through the SDK listener, with the a: prefix
            // removed.
            PlotlineSdk.getInstance().setScreenNameListener(new ResultListener() {
                @Override
                public void onResult(String result) {
                    screenName.setText(AdOverlayManager.stripPrefix(result));
                }
            });
            activity.addContentView(button, layoutParams);
            // Positioning is posted because the button's width is only known after layout.
            button.post(() -> positionFloatingButton(activity, button));
        }
    }

    // Places the button at the stored position, or centred horizontally near the bottom if none is stored.
    public static void positionFloatingButton(Activity activity, FloatingButton button) {
        int screenHeight = ScreenMetrics.getScreenHeight(activity);
        int screenWidth = ScreenMetrics.getScreenWidth(activity);
        int width = button.getWidth();
        int defaultX = (screenWidth - width) / 2;
        // Example: on a 1080 by 1920 screen with a 160-pixel-wide button, the default is x = (1080
        // - 160) / 2 = 460 and y = 1920 - 160 = 1760, the width serving as the bottom margin.
        int defaultY = screenHeight - width;
        // A stored coordinate of exactly 0 counts as unset and falls back to the default.
        int x = getInstance().positionX != 0.0F ? (int) getInstance().positionX : defaultX;
        int y = getInstance().positionY != 0.0F ? (int) getInstance().positionY : defaultY;
        button.setX(x);
        button.setY(y);
    }

    /**
     * The button is made invisible before the capture chain starts and becomes visible again only
     * through the completion runnable given to DebugCaptureTask along with the capture and the
     * fetched flows.
     */
    public static void loadAndShow(final FloatingButton button, final Activity activity) {
        button.setVisibility(4);
        Runnable runnable = () -> ServiceRegistry.getInstance().getCaptureService()
                .capture(activity, capture -> ServiceRegistry.getInstance().getFlowService()
                        .fetchFlows(activity, new JsonArrayCallback() {
                            @Override
                            public void onResult(JSONArray flows) {
                                new DebugCaptureTask(activity, () -> button.setVisibility(0), capture, flows)
                                        .execute(new Void[0]);
                            }
                        }));
        // The whole chain starts on the thread-pool executor after a DelayedTask of 1.
        new DelayedTask(runnable, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public static AdOverlayManager getInstance() {
        if (instance == null) {
            instance = new AdOverlayManager();
        }
        return instance;
    }

    public void setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
    }

    /**
     * Returns null for a null activity. On native apps with a screen name, only fragments whose
     * simple class name equals screenName, that are visible and have a view are searched; if
     * several match, the last one wins. Exceptions in the fragment walk are printed and the view
     * found so far is returned. Otherwise the whole content root is searched.
     */
    public static View findTargetView(Activity activity, String screenName, String elementId) {
        View view = null;
        if (activity == null) {
            return null;
        }
        if (!screenName.equals("") && PlotlineSdk.getInstance().getPlatform().equals("NATIVE")) {
            try {
                Iterator<Fragment> it = PlotlineSdk.getInstance().getFragments().iterator();
                while (it.hasNext()) {
                    Fragment fragment = it.next();
                    // Look inside the navigation host unless the host itself is the target screen
                    if (fragment instanceof NavHostFragment && !screenName.equals("NavHostFragment")) {
                        fragment = ((NavHostFragment) fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                    }
                    if (fragment != null && fragment.getClass().getSimpleName().equals(screenName)
                            && fragment.isVisible() && fragment.getView() != null) {
                        view = ViewLocator.findView(activity, fragment.getView(), elementId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view = ViewLocator.findView(activity, activity.findViewById(android.R.id.content), elementId);
        }
        return view;
    }

    public static String stripPrefix(String screenName) {
        if (screenName == null) {
            return "";
        }
        // For example a:Home becomes Home; names without the prefix come back unchanged.
        return screenName.startsWith("a:") ? screenName.substring(2) : screenName;
    }

    /**
     * Delegates to the four-argument overload with an OverlayReadyCallback built from the same
     * handler and step.
     */
    public static void presentOverlay(Activity activity, FlowStep builder, ActionHandler handler) {
        // On native apps, a non-resumed activity hands the overlay to the navigation target
        presentOverlay(activity instanceof FragmentActivity
                && ((FragmentActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED
                && PlotlineSdk.getInstance().getPlatform().equals("NATIVE")
                && PlotlineSdk.getInstance().getNavigationTarget() != null
                ? PlotlineSdk.getInstance().getNavigationTarget() : activity, builder, handler,
                new OverlayReadyCallback(handler, builder));
    }

    public static void presentOverlay(final Activity activity, final FlowStep builder, final ActionHandler actionHandler, final DialogCallback callback) {
        // A new backdrop is built for each presentation; the listener removes it when an event
        // dismisses or uses the default.
        final StepBackdrop overlay = new StepBackdrop(activity, builder);
        final EventListener eventListener = new EventListener() {
            @Override
            public void onEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
                String resolvedAction = action;
                // Events for a step other than currentBuilder are dropped without clearing the
                // overlay flag or touching any state.
                if (!stepId.equals(AdOverlayManager.getStepId())) {
                    return;
                }
                if (AdOverlayManager.getInstance().pendingTask != null) {
                    AdOverlayManager.getInstance().pendingTask.cancel(true);
                }
                // The shared handle is dismissed only when the event asks for it, and a failing
                // dismiss does not stop the action.
                if (AdOverlayManager.getInstance().dialogHandle != null && dismiss) {
                    try {
                        AdOverlayManager.getInstance().dialogHandle.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (useDefault || dismiss) {
                    if (overlay.shown) {
                        overlay.remove();
                    }
                }
                // Session id and type are read when the event is handled and go into the click
                // record at the end.
                String sessionId = PlotlineSdk.getInstance().getSession().id;
                String stepId2 = builder.stepId;
                String stepType = PlotlineSdk.getInstance().getSession().type;
                String resolvedValue;
                String resolvedPlatform;
                // Without an explicit action, the step's default action applies
                if (action == null && useDefault) {
                    StepAction defaultAction = builder.settings.defaultAction;
                    resolvedAction = defaultAction.action;
                    resolvedValue = defaultAction.value;
                    resolvedPlatform = defaultAction.platform;
                } else {
                    resolvedValue = value;
                    resolvedPlatform = platform;
                }
                // A plain break leaves only the switch and continues into the event-sink block
                // below; break handled jumps past that block.
                handled:
                if (resolvedAction != null) {
                    switch (resolvedAction) {
                        // CALLBACKANDEND ends the flow and then, through its plain break, also
                        // reaches the event-sink block.
                        case "CALLBACKANDEND":
                            if (actionHandler != null) {
                                actionHandler.onEnd();
                            }
                            break;
                        case "IDENTIFY_USER":
                            // The value is parsed as a JSON object for identifyUser; parse
                            // failures are printed and ignored.
                            if (resolvedValue != null) {
                                try {
                                    PlotlineSdk.identifyUser(new JSONObject(resolvedValue));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break handled;
                        case "END":
                            if (actionHandler != null) {
                                actionHandler.onEnd();
                            }
                            break handled;
                        case "SKIP":
                            // A skip needs a non-empty reason, which is passed to onSkip.
                            if (resolvedValue != null && !resolvedValue.equals("")) {
                                if (actionHandler != null) {
                                    actionHandler.onSkip(resolvedValue);
                                }
                            }
                            break handled;
                        case "REDIRECTANDEND":
                            if (actionHandler != null) {
                                actionHandler.onEnd();
                            }
                            // continues with the redirect
                        case "REDIRECT":
                            // A redirect needs a value and the ANDROID platform; with no deep-link
                            // handler registered, the value is opened as a URI through a VIEW
                            // intent from the activity.
                            if (resolvedValue != null && resolvedPlatform.equals("ANDROID")) {
                                try {
                                    if (PlotlineSdk.getInstance().getDeepLinkHandler() != null) {
                                        PlotlineSdk.getInstance().getDeepLinkHandler();
                                    } else {
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setData(Uri.parse(resolvedValue));
                                        activity.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break handled;
                        case "COPY_TEXT":
                            // The value is JSON such as {copyText: SAVE10, copyToast: Copied}; if
                            // copyToast is missing, the clip is already set when the exception is
                            // caught, so only the long toast is lost.
                            if (resolvedValue != null) {
                                try {
                                    JSONObject json = new JSONObject(resolvedValue);
                                    ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Plotline", json.getString("copyText")));
                                    Toast.makeText(activity, json.getString("copyToast"), 1).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break handled;
                        case "TRACK_EVENT":
                            // eventName is required; properties is optional and defaults to an
                            // empty object.
                            if (resolvedValue != null) {
                                try {
                                    JSONObject json = new JSONObject(resolvedValue);
                                    String eventName = json.getString("eventName");
                                    PlotlineSdk.trackEvent(eventName, json.has("properties") ? json.getJSONObject("properties") : new JSONObject());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break handled;
                        case "CALLBACK":
                            break;
                        // Unknown actions do nothing here but still clear the flag below.
                        default:
                            break handled;
                    }
                    // CALLBACK and CALLBACKANDEND pass the payload to the app's event sink
                    if (resolvedValue != null && resolvedPlatform.equals("ANDROID")) {
                        try {
                            JSONObject json = new JSONObject(resolvedValue);
                            if (PlotlineSdk.getInstance().getEventSink() != null) {
                                // Each key is copied with its string value into the map handed to
                                // the sink; nothing is sent when no sink is registered.
                                HashMap<String, String> callValues = new HashMap<>();
                                Iterator<String> keys = json.keys();
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    callValues.put(next, json.getString(next));
                                }
                                PlotlineSdk.getInstance().getEventSink().sendEvent(callValues);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Cleared for every event that passes the step check, so the next show can
                // proceed.
                PlotlineSdk.getInstance().setOverlayActive(Boolean.FALSE);
                // Only explicit actions are recorded, so a default resolved from a null action is
                // not; the last argument marks whether the original action ends the flow.
                if (action != null) {
                    PlotlineRequests.saveFlowAction(sessionId, stepId2, stepType, "click", elementId, Boolean.valueOf(action.equals("END") || action.equals("REDIRECTANDEND") || action.equals("CALLBACKANDEND")));
                }
            }
        };
        // Set before any dialog is built so getStepId already matches this step when its first
        // event arrives.
        getInstance().currentBuilder = builder;
        // Anchored steps are located on screen by the flow service and AnchoredStepCallback takes
        // over presenting them; callback is not called from here.
        if (FlowStep.ANCHORED_TYPES.contains(builder.stepType)) {
            ServiceRegistry.getInstance().getFlowService().findElement(activity, builder.screenName, builder.clientElementId, new AnchoredStepCallback(callback, overlay, builder, activity, actionHandler, eventListener));
            return;
        }
        DialogHandle dialogHandle;
        switch (builder.stepType) {
            case "FLOATER":
                final FlowDialog floater = FlowDialog.newInstance(activity, builder, eventListener);
                // A null dialog from any factory reports onReady with two nulls, without clearing
                // the overlay flag here.
                if (floater == null) {
                    callback.onReady(null, null);
                    return;
                }
                // Each wrapper delegates to its dialog, prints instead of throwing when dismiss
                // fails, and routes forwarded events to the shared eventListener.
                dialogHandle = new DialogHandle() {
                    @Override
                    public void show() {
                        floater.show();
                    }

                    @Override
                    public boolean isShowing() {
                        return floater.isShowing();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            floater.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void forwardEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
                        if (eventListener != null) {
                            eventListener.onEvent(stepId, elementId, action, value, platform, dismiss, useDefault);
                        }
                    }
                };
                break;
            case "MODAL":
                final ModalStepDialog modal = ModalStepDialog.create(activity, builder, eventListener);
                if (modal == null) {
                    callback.onReady(null, null);
                    return;
                }
                // Unlike the other kinds, the modal wrapper also catches exceptions thrown by
                // show.
                dialogHandle = new DialogHandle() {
                    @Override
                    public void show() {
                        try {
                            modal.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        Dialog dialog = modal;
                        return dialog != null && dialog.isShowing();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            modal.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void forwardEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
                        if (eventListener != null) {
                            eventListener.onEvent(stepId, elementId, action, value, platform, dismiss, useDefault);
                        }
                    }
                };
                break;
            case "PIPVIDEO":
                // This factory takes the listener before the step.
                final PipVideoDialog pipVideo = PipVideoDialog.create(activity, eventListener, builder);
                if (pipVideo == null) {
                    callback.onReady(null, null);
                    return;
                }
                dialogHandle = new DialogHandle() {
                    @Override
                    public void show() {
                        pipVideo.show();
                    }

                    @Override
                    public boolean isShowing() {
                        Dialog dialog = pipVideo;
                        return dialog != null && dialog.isShowing();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            pipVideo.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void forwardEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
                        if (eventListener != null) {
                            eventListener.onEvent(stepId, elementId, action, value, platform, dismiss, useDefault);
                        }
                    }
                };
                break;
            case "FULLPAGEMODAL":
                final PlotlineDialog fullPage = PlotlineDialog.create(activity, builder, eventListener);
                if (fullPage == null) {
                    callback.onReady(null, null);
                    return;
                }
                dialogHandle = new DialogHandle() {
                    @Override
                    public void show() {
                        fullPage.show();
                    }

                    @Override
                    public boolean isShowing() {
                        Dialog dialog = fullPage;
                        return dialog != null && dialog.isShowing();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            fullPage.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void forwardEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
                        if (eventListener != null) {
                            eventListener.onEvent(stepId, elementId, action, value, platform, dismiss, useDefault);
                        }
                    }
                };
                break;
            case "BOTTOMSHEET":
                final BottomSheetStepDialog bottomSheet = BottomSheetStepDialog.create(activity, builder, eventListener);
                if (bottomSheet == null) {
                    callback.onReady(null, null);
                    return;
                }
                dialogHandle = new DialogHandle() {
                    @Override
                    public void show() {
                        bottomSheet.show();
                    }

                    @Override
                    public boolean isShowing() {
                        Dialog dialog = bottomSheet;
                        return dialog != null && dialog.isShowing();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            bottomSheet.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void forwardEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
                        if (eventListener != null) {
                            eventListener.onEvent(stepId, elementId, action, value, platform, dismiss, useDefault);
                        }
                    }
                };
                break;
            // Unknown step types clear the overlay flag and return without calling the callback,
            // so nothing is shown.
            default:
                PlotlineSdk.getInstance().setOverlayActive(Boolean.FALSE);
                return;
        }
        // Each successfully built dialog reaches the callback together with the backdrop; showing
        // them is left to the callback.
        callback.onReady(dialogHandle, overlay);
    }
}
