/*
 * Provides a common Fragment base that tracks a screen name and whether a screen-view analytics
 * event is sent, keeps both across recreation through the saved-state Bundle, and reports the
 * screen on every start. onCreate builds the AppController and data provider, restores the saved
 * values, then pushes an annotation-based or class-based name to the controller. Error, snackbar
 * and toolbar helpers forward to shared singletons or to the host, which must be a BaseActivity
 * because getBaseActivity casts getActivity. A lifecycle observer is added to the host on attach
 * and removed on detach, and the root view is detached from its parent when the view is destroyed.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;

import java.lang.annotation.Annotation;
import java.util.Map;

import fonts.AnalyticsTracker;
import common.AppController;
import common.AppLogger;
import fonts.CoreComponent;
import common.CoreComponentProvider;
import fonts.ErrorHandler;
import o.ErrorInfo;
import fonts.NestedScreen;
import fonts.ScreenName;
import fonts.SnackbarUtils;

public class BaseFragment extends Fragment  implements CoreComponentProvider {

    protected AppLogger logger = new AppLogger(this);

    /**
     * Null until the first setFlowState call; every later call also fires onNewFlowState.
     */
    private FlowState flowState;

    private static final String EXTRA_SCREEN_NAME = "screen_name";

    private static final String EXTRA_SHOULD_SEND_EVENT = "should_send_event";

    /**
     * Empty means sendEvents falls back to the class's simple name.
     */
    private String mScreenName = "";

    /**
     * Defaults to true, and restoreBundleParams uses the same default when the Bundle lacks the
     * key.
     */
    private boolean mShouldSendEvent = true;

    protected AppController appController;

    protected IAppDataProvider provider;

    protected View rootView = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before setScreenName runs, because that method skips the controller update
        // while it is null.
        appController = new AppController();
        provider = DreamApplication.getInstance().getAppDataProvider();
        restoreBundleParams(savedInstanceState);
        setScreenName();
    }

    public void onStart() {
        super.onStart();
        // Runs on every start, so the screen is reported again each time the fragment comes back
        // to the foreground.
        sendEvents();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The observer field is built at construction, so it is ready here; the cast in
        // getBaseActivity fails if the host is not a BaseActivity.
        getBaseActivity().getLifecycle().addObserver(userLogObsvr);
    }

    public void setOverFlowIcon() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.overflow_help);
        if (getBaseActivity() != null && getBaseActivity().getToolbar() != null) {
            getBaseActivity().getToolbar().setOverflowIcon(drawable);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the two keys that restoreBundleParams reads back in onCreate after recreation.
        if (outState != null) {
            outState.putBoolean(EXTRA_SHOULD_SEND_EVENT, mShouldSendEvent);
            outState.putString(EXTRA_SCREEN_NAME, mScreenName);
        }
        super.onSaveInstanceState(outState);
    }

    private void restoreBundleParams(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mScreenName = savedInstanceState.getString(EXTRA_SCREEN_NAME, "");
            mShouldSendEvent = savedInstanceState.getBoolean(EXTRA_SHOULD_SEND_EVENT, true);
        }
    }

    public BaseActivity getBaseActivity() {
        // Returns null while the fragment is detached and throws ClassCastException for any other
        // host type.
        return (BaseActivity) getActivity();
    }

    public void showError(View view, ErrorModel errorModel) {
        ErrorHandler.getInstance().showError(view, errorModel);
    }

    public void showError(View view, ErrorInfo errorMessage) {
        // Copies code, title and text from ErrorInfo into the matching ErrorModel constructor
        // slots.
        ErrorHandler.getInstance().showError(view, new ErrorModel(errorMessage.getMsgCode(), errorMessage.getMsgTitle(), errorMessage.getMsgText()));
    }

    public void showError(View view, ErrorModel errorModel, boolean hasRetry) {
        ErrorHandler.getInstance().showError(view, errorModel, hasRetry);
    }

    public void showSnackBar(View view, String title, String msg, boolean isContactSupportVisible) {
        SnackbarUtils.show(getContext(), view, title, msg, isContactSupportVisible);
    }

    public void showWarningSnackBar(View view, String title, String msg) {
        SnackbarUtils.show(getContext(), view, title, msg);
    }


    public void showError(View view, String errorCode, String message) {
        showError(view, new ErrorModel("", errorCode, message));
    }

    public void showError(View view, String errorCode, String message, boolean hasRetry) {
        showError(view, new ErrorModel("", errorCode, message), hasRetry);
    }

    public void showError(View view, Throwable error) {
        // ErrorHandler turns the Throwable into an ErrorModel, then the two-argument overload
        // displays it.
        showError(view, ErrorHandler.getInstance().toErrorModel(error));
    }

    public void setTitle(String title) {

        // A child of a NestedScreen leaves the toolbar alone; instanceof is already false for a
        // null parent.
        if (getParentFragment() != null && getParentFragment() instanceof NestedScreen) {
            return;
        }
        // Safe to call before the null check below because showToolBar checks the activity itself.
        showToolBar();
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().showBackArrow();

        CustomTextView toolbarTextView = getBaseActivity().findViewById(R.id.tv_title_tool);
        if (toolbarTextView != null) {
            // Padding is cleared and the title shown while both toolbar image views are hidden,
            // giving a text-only title.
            toolbarTextView.setPadding(0, 0, 0, 0);
            toolbarTextView.setVisibility(View.VISIBLE);
            toolbarTextView.setText(title);

        }
        View img= getBaseActivity().findViewById(R.id.toolbar_image);
        if(img!=null)
        {
            img.setVisibility(View.GONE);
        }
        if(getBaseActivity().getToolbarImage()!=null){
            getBaseActivity().getToolbarImage().setVisibility(View.GONE);
        }

    }

    public void showBackArrow() {
        getBaseActivity().showBackArrow();
    }

    public void showToolBar() {
        if (getBaseActivity() != null) {
            getBaseActivity().showToolbar();
        }
    }

    public void hideToolBar() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideToolbar();
        }
    }

    @Override
    public void onResume() {
        AppLogger.log("resumed " + this.getClass().getSimpleName());
        super.onResume();
        // Sends the annotation-based name again on every resume, not just at creation.
        setScreenName();
    }

    @Override
    public void onPause() {
        AppLogger.log("paused " + this.getClass().getSimpleName());
        super.onPause();


    }

    private void setScreenName() {
        // Use the @ScreenName annotation value if present, otherwise the class name

        String className = this.getClass().getSimpleName();
        try {
            for (Annotation annotation : this.getClass().getAnnotations()) {
                if (annotation instanceof ScreenName) {
                    className = ((ScreenName) annotation).value();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (appController != null)
            appController.setScreenName(className);
    }

    protected void performFlowOperation(FlowState flowState) {
        getBaseActivity().performFlowOperation(flowState);
    }

    public void setFlowState(FlowState flowState) {
        // The first call only stores the state. A second call stores the new state and then passes
        // it to onNewFlowState.
        boolean isAlreadySet = this.flowState != null;
        this.flowState = flowState;
        if (isAlreadySet) {
            onNewFlowState(flowState);
        }

    }


    public void changeStatusBarColor(final int color) {
        getBaseActivity().setStatusBarColor(color);
    }

    public FlowState getFlowState() {
        return flowState;
    }

    protected boolean shouldSendEvents() {
        return mShouldSendEvent;
    }

    public void sendEvents() {
        if (shouldSendEvents()) {
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the simple class
            // name.
            String _screenName = TextUtils.isEmpty(mScreenName) ?
                    getClass().getSimpleName() :
                    mScreenName;
            // Extra parameters come from the hook below, which returns null unless a subclass
            // overrides it.
            AnalyticsTracker.trackScreen(_screenName, getExtraScreenLoadedParams());
        }
    }

    public void setShouldSendEvent(boolean should) {
        mShouldSendEvent = should;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    /**
     * Always the simple class name, ignoring both mScreenName and any ScreenName annotation.
     */
    public String getActiveScreenName() {
        return getClass().getSimpleName();
    }

    public String getScreenName() {
        return mScreenName;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        getBaseActivity().getLifecycle().removeObserver(userLogObsvr);
    }

    protected Map<String, Object> getExtraScreenLoadedParams() {
        return null;
    }

    /**
     * By default the fragment reports the back press as not handled.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onNewFlowState(FlowState flowState) {
    }

    public boolean shouldShowChatNotification(String spaceId) {
        return false;
    }

    @Override
    public CoreComponent provideCoreComponent() {

        // Delegates to the host activity, so the fragment must be attached.
        return getBaseActivity().provideCoreComponent();
    }

    /**
     * getClass is resolved at runtime, so the observer is labelled with the concrete subclass's
     * name.
     */
    private final UserLogLifecycleObserver userLogObsvr = new UserLogLifecycleObserver(getClass().getSimpleName(), DreamApplication.getInstance());

    public void onDestroyView() {
        removeViewFragment();
        super.onDestroyView();
    }

    /**
     * Prefers the live view from getView; if there is none, falls back to the stored rootView and
     * clears that field once it is detached.
     */
    private void removeViewFragment() {
        View view = getView();
        if (view != null) {
            removeView(view);
        } else {
            View rootView = this.rootView;
            if (rootView != null) {
                removeView(rootView);
                this.rootView = null;
            }
        }
    }

    public View getRootView() {
        return rootView;
    }

    private void removeView(View view) {
        // Does nothing when the view already has no parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

}
