/*
 * Hosts a React Native screen in an Android activity and wires it to shared app services. The
 * delegate mounts the component named by ReactBridge, and onCreate attaches a user-log lifecycle
 * observer and sets the window background, keyboard mode and status bar colour. On each resume the
 * activity registers itself with ReactBridge, and it forwards permission and activity results to
 * callbacks that ReactBridge holds. onDestroy removes the observer that onCreate stored, so both
 * rely on onCreate having run first.
 */
package com.garmeza.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

import shared.AppReactActivityDelegate;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import shared.R;
import o.ReactBridge;
import o.UserLogSink;
import kotlin.Unit;

public class D11ReactActivity extends ReactActivity {

    /**
     * Set in onCreate and read through getUserLogObserver, which throws while the field is still
     * null.
     */
    public UserLogLifecycleObserver userLogObserver;

    /**
     * Subclasses return false to keep the window's default background instead of the white
     * drawable that onCreate applies.
     */
    public boolean useWhiteBackground() {
        return true;
    }

    public final UserLogLifecycleObserver getUserLogObserver() {
        final UserLogLifecycleObserver userLogLifecycleObserver = this.userLogObserver;
        if (userLogLifecycleObserver == null) {
            // Throws Kotlin's UninitializedPropertyAccessException, so reading the observer before
            // onCreate has set it fails instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("userLogLifeCycleObsr");
        }
        return userLogLifecycleObserver;
    }

    public final void setUserLogObserver(UserLogLifecycleObserver userLogLifecycleObserver) {
        Intrinsics.checkNotNullParameter(userLogLifecycleObserver, "<set-?>");
        this.userLogObserver = userLogLifecycleObserver;
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        ReactBridge hooks = ReactBridge.INSTANCE;
        // The component that React Native mounts is named by ReactBridge, not fixed in this class.
        final String mainComponentName = ReactBridge.INSTANCE.moduleName();
        return new AppReactActivityDelegate(this, mainComponentName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is intentionally not restored
        super.onCreate(null);
        // Uses the runtime class name, so subclasses such as the transparent activity tag the
        // observer with their own name.
        final String simpleName = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        final Context applicationContext = this.getApplicationContext();
        // The application is passed as the log sink only when it implements UserLogSink; otherwise
        // the observer receives null.
        final UserLogSink userLogHost = applicationContext instanceof UserLogSink ? (UserLogSink) applicationContext : null;
        this.setUserLogObserver(new UserLogLifecycleObserver(simpleName, userLogHost));
        final Lifecycle lifecycle = this.getLifecycle();
        final UserLogLifecycleObserver userLogObserver = this.getUserLogObserver();
        lifecycle.addObserver((LifecycleObserver)userLogObserver);
        if (this.useWhiteBackground()) {
            this.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_no_corners);
        }
        // Routes with text input resize the window for the soft keyboard (16 = adjustResize)
        if (Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"GroupChatWindow") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"DMChatWindow") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"AddCashPayments") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"PrivateContest") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"UPCTextField") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"Withdrawal") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"MiniProfile") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"GroupInfo") || Intrinsics.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"CreateGroup")) {
            // Only these nine route names qualify. A missing route extra reads as null, matches
            // none of them and leaves the window's existing soft input mode.
            this.getWindow().setSoftInputMode(16);
        }
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.black_status_bar));
    }

    @Override
    public void onResume() {
        super.onResume();
        ReactBridge hooks = ReactBridge.INSTANCE;
        // Runs on every resume, so after the user returns from another activity ReactBridge holds
        // this one again.
        ReactBridge.INSTANCE.setCurrentActivity((Activity)this);
    }

    @Override
    public void onPause() {
        try {
            // Any Throwable from the superclass pause is printed and not rethrown, so no error
            // from the pause leaves this method.
            super.onPause();
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ReactBridge hooks = ReactBridge.INSTANCE;
        // The listener is optional; when ReactBridge holds none, only the superclass handles the
        // result.
        final Function3 permissionResultListener = ReactBridge.INSTANCE.getPermissionCallback();
        if (permissionResultListener != null) {
            permissionResultListener.invoke(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final Lifecycle lifecycle = this.getLifecycle();
        final UserLogLifecycleObserver userLogObserver = this.getUserLogObserver();
        lifecycle.removeObserver((LifecycleObserver)userLogObserver);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final ReactBridge hooks = ReactBridge.INSTANCE;
        // Both callbacks see every result, the activity-result one first and the start-activity
        // one second; each is skipped when unset.
        final Function3<Integer, Integer, Intent, Unit> activityResultListener = (Function3<Integer, Integer, Intent, Unit>) ReactBridge.INSTANCE.getActivityResultCallback();
        if (activityResultListener != null) {
            activityResultListener.invoke(requestCode, resultCode, data);
        }
        final ReactBridge hooks2 = ReactBridge.INSTANCE;
        final Function3<Integer, Integer, Intent, Unit> extraActivityResultListener = (Function3<Integer, Integer, Intent, Unit>) ReactBridge.INSTANCE.getStartActivityCallback();
        if (extraActivityResultListener != null) {
            extraActivityResultListener.invoke(requestCode, resultCode, data);
        }
    }

}
