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
import shared.Callback3;
import shared.Checks;
import shared.R;
import shared.ReactActivityHooks;
import shared.UserLogHost;
import shared.VoidValue;

public class D11ReactActivity extends ReactActivity {

    /**
     * Null until onCreate assigns it; read it through getUserLogObserver, which throws instead of
     * returning null.
     */
    public UserLogLifecycleObserver userLogObserver;

    /**
     * Subclasses return false to keep the window background untouched.
     */
    public boolean useWhiteBackground() {
        return true;
    }

    /**
     * onDestroy relies on this getter, so it throws there too if onCreate never reached the
     * assignment.
     */
    public final UserLogLifecycleObserver getUserLogObserver() {
        final UserLogLifecycleObserver userLogLifecycleObserver = this.userLogObserver;
        if (userLogLifecycleObserver == null) {
            Checks.throwUninitializedProperty("userLogLifeCycleObsr");
        }
        return userLogLifecycleObserver;
    }

    public final void setUserLogObserver(UserLogLifecycleObserver userLogLifecycleObserver) {
        Checks.checkNotNullParameter(userLogLifecycleObserver, "<set-?>");
        this.userLogObserver = userLogLifecycleObserver;
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // The main component name is read from the hooks each time a delegate is created.
        ReactActivityHooks hooks = ReactActivityHooks.INSTANCE;
        final String mainComponentName = ReactActivityHooks.getMainComponentName();
        return new AppReactActivityDelegate(this, mainComponentName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is intentionally not restored
        super.onCreate(null);
        // The observer is tagged with the runtime class name, so subclasses log under their own
        // name.
        final String simpleName = this.getClass().getSimpleName();
        Checks.checkNotNullExpression(simpleName, "javaClass.simpleName");
        final Context applicationContext = this.getApplicationContext();
        // When the application does not implement UserLogHost, the observer gets null.
        final UserLogHost userLogHost = applicationContext instanceof UserLogHost ? (UserLogHost) applicationContext : null;
        this.setUserLogObserver(new UserLogLifecycleObserver(simpleName, userLogHost));
        final Lifecycle lifecycle = this.getLifecycle();
        final UserLogLifecycleObserver userLogObserver = this.getUserLogObserver();
        lifecycle.addObserver((LifecycleObserver)userLogObserver);
        // Runs after super.onCreate, so the window already exists.
        if (this.useWhiteBackground()) {
            this.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_no_corners);
        }
        // Routes with text input resize the window for the soft keyboard (16 = adjustResize)
        if (Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"GroupChatWindow") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"DMChatWindow") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"AddCashPayments") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"PrivateContest") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"UPCTextField") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"Withdrawal") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"MiniProfile") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"GroupInfo") || Checks.areEqual((Object)this.getIntent().getStringExtra("route"), (Object)"CreateGroup")) {
            this.getWindow().setSoftInputMode(16);
        }
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.black_status_bar));
    }

    @Override
    public void onResume() {
        super.onResume();
        ReactActivityHooks hooks = ReactActivityHooks.INSTANCE;
        // Hooks are told only after super.onResume, so listeners see an already resumed activity.
        ReactActivityHooks.onActivityResumed((Activity)this);
    }

    @Override
    public void onPause() {
        // Any Throwable from super.onPause is printed and not rethrown.
        try {
            super.onPause();
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Checks.checkNotNullParameter(permissions, "permissions");
        Checks.checkNotNullParameter(grantResults, "grantResults");
        // super runs first; the shared listener is optional and skipped when unset.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ReactActivityHooks hooks = ReactActivityHooks.INSTANCE;
        final Callback3 permissionResultListener = ReactActivityHooks.getPermissionResultListener();
        if (permissionResultListener != null) {
            permissionResultListener.invoke(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final Lifecycle lifecycle = this.getLifecycle();
        final UserLogLifecycleObserver userLogObserver = this.getUserLogObserver();
        // Removed after super.onDestroy, so the observer still receives the destroy event.
        lifecycle.removeObserver((LifecycleObserver)userLogObserver);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result goes to both optional listeners, the general one before the extra one;
        // either may be unset on its own.
        super.onActivityResult(requestCode, resultCode, data);
        final ReactActivityHooks hooks = ReactActivityHooks.INSTANCE;
        final Callback3<Integer, Integer, Intent, VoidValue> activityResultListener = (Callback3<Integer, Integer, Intent, VoidValue>) ReactActivityHooks.getActivityResultListener();
        if (activityResultListener != null) {
            activityResultListener.invoke(requestCode, resultCode, data);
        }
        final ReactActivityHooks hooks2 = ReactActivityHooks.INSTANCE;
        final Callback3<Integer, Integer, Intent, VoidValue> extraActivityResultListener = (Callback3<Integer, Integer, Intent, VoidValue>) ReactActivityHooks.getExtraActivityResultListener();
        if (extraActivityResultListener != null) {
            extraActivityResultListener.invoke(requestCode, resultCode, data);
        }
    }

}
