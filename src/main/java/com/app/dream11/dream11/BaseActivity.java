package com.app.dream11.dream11;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.facebook.react.ReactActivity;

import java.io.Serializable;
import java.util.Map;

import common.AppController;
import common.CoreComponentProvider;
import fonts.CoreComponent;
import fonts.ErrorHandler;
import common.FragmentHelper;
import shared.FlowStateExtrasKt;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's screens. A screen is opened with a {@link FlowState}: performFlowOperation hands
 * it to handleFlowState, which each screen overrides for the states it shows; the base shows none.
 */
public class BaseActivity extends ReactActivity {

    /** Request code of the screens opened through performFlowOperationForResult. */
    private static final int FLOW_RESULT_REQUEST = 0x0F10;

    protected final AppController appController = new AppController();
    /** The screen's subscriptions, disposed of with it. */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FragmentHelper fragmentHelper;
    private PublishSubject<FlowStateResult> pendingResult;
    private boolean startingForResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldSetOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        postCreate();
    }

    /** The screen in front is where the error handler shows its messages. */
    @Override
    protected void onResume() {
        super.onResume();
        ErrorHandler.getInstance().setActivity(this);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /** Runs once onCreate has set the screen up. */
    /** The view that holds the screen's content. */
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    public void postCreate() {
    }

    /** Returns true when this screen showed the state; the base shows no state. */
    public boolean handleFlowState(FlowState flowState) {
        return false;
    }

    /**
     * A state this screen doesn't show, whose screen has its own host activity (FlowStates), starts that activity
     * with the state as its intent's "Flow_State" and its extras; the React home's screens open as React routes.
     */
    public boolean performFlowOperation(FlowState flowState) {
        boolean handled = handleFlowState(flowState);
        if (handled || flowState == null) {
            return handled;
        }
        Class<? extends Activity> host = flowState.getFlowState().getParentActivity();
        if (host == ReactHomeActivity.class || host.isInstance(this)) {
            return false;
        }
        Intent intent = new Intent(this, host).putExtra("Flow_State", flowState);
        FlowStateExtrasKt.copyExtrasToIntent(flowState.getExtras(), intent);
        startActivity(intent);
        return true;
    }

    /** Fixed portrait orientation; screens where the platform refuses it return false. */
    public boolean shouldSetOrientation() {
        return true;
    }

    public boolean shouldHideSoftInput() {
        return true;
    }

    public void setChildsContent(View view) {
        setContentView(view);
    }

    public void setChildsContent(int layoutId) {
        setContentView(layoutId);
    }

    /** The action bar's toolbar of the window (appcompat's decor); null without an action bar. */
    public Toolbar getToolbar() {
        return findViewById(androidx.appcompat.R.id.action_bar);
    }

    /** The image a screen's own toolbar shows in place of its title; null where the screen has none. */
    public View getToolbarImage() {
        return findViewById(com.app.dream11Pro.R.id.toolbar_image);
    }

    public CoreComponent provideCoreComponent() {
        return ((CoreComponentProvider) getApplication()).provideCoreComponent();
    }

    public void showToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public void hideToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setToolbarBackgroundColor(int colorRes) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, colorRes)));
        }
    }

    /**
     * Opens the state's screen for a result: the screen the state starts is started for a result,
     * and the stream gives the FlowStateResult it finishes with (a screen left without one, or a
     * state that starts no screen, gives an unsuccessful result).
     */
    public Observable<FlowStateResult> performFlowOperationForResult(FlowState flowState) {
        PublishSubject<FlowStateResult> result = PublishSubject.create();
        startingForResult = true;
        performFlowOperation(flowState);
        if (startingForResult) {
            startingForResult = false;
            return Observable.just(new FlowStateResult(false));
        }
        pendingResult = result;
        return result;
    }

    @Override
    public void startActivity(Intent intent) {
        if (startingForResult) {
            startingForResult = false;
            startActivityForResult(intent, FLOW_RESULT_REQUEST);
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FLOW_RESULT_REQUEST || pendingResult == null) {
            // Other requests are React's and the screens' own.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        PublishSubject<FlowStateResult> result = pendingResult;
        pendingResult = null;
        FlowStateResult flowStateResult = new FlowStateResult(resultCode == Activity.RESULT_OK);
        if (data != null && data.getExtras() != null) {
            for (String key : data.getExtras().keySet()) {
                Object value = data.getExtras().get(key);
                flowStateResult.putExtra(key, value instanceof Serializable ? (Serializable) value : null);
            }
        }
        result.onNext(flowStateResult);
        result.onComplete();
    }

    /** Finishes this screen, giving the result and its extras to the screen that opened it. */
    public void setResultAndFinish(FlowStateResult flowStateResult) {
        Intent data = new Intent();
        for (Map.Entry<String, Serializable> extra : flowStateResult.getExtras().entrySet()) {
            data.putExtra(extra.getKey(), extra.getValue());
        }
        setResult(flowStateResult.getSuccess() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        finish();
    }

    /** Shows the screen's fragments in the activity's content. */
    public FragmentHelper getFragmentHelper() {
        if (fragmentHelper == null) {
            fragmentHelper = new FragmentHelper(getSupportFragmentManager(), android.R.id.content);
        }
        return fragmentHelper;
    }

    public Fragment getCurrentFragment() {
        return getFragmentHelper().getCurrentFragment();
    }

    public String getActiveScreenName() {
        return appController.getScreenName();
    }

    public void showBackArrow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
