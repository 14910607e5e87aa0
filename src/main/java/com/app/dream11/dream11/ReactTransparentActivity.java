/*
 * A React-hosted screen without bottom tabs that plays a custom window transition when it opens
 * and when it finishes, and drops back presses that come too quickly. Companion.createIntent
 * builds the launch Intent from route parameters, so callers start the screen through that factory
 * rather than filling extras themselves.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import shared.ReactRouteParams;
import shared.RouteBundles;

public final class ReactTransparentActivity extends ReactHomeActivity {
    private final int backPressIntervalMs;

    private long lastBackPressedAt;

    public ReactTransparentActivity() {
        backPressIntervalMs = 1000;
    }

    @Override
    public boolean isRNBottomTabsEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        getDisposable();
        // The incoming bundle is discarded: super always receives null, so saved state is not
        // passed to the parent here.
        super.onCreate((Bundle) null);
    }

    public final void getDisposable() {
        // Swaps the default activity animation for the two resource ids given here. It runs before
        // super.onCreate on opening, and from onPause only when finishing.
        overridePendingTransition(17432576, 17432577);
    }

    @Override
    public void onPause() {
        // Only a finishing pause gets the transition; a pause for another screen or app keeps the
        // default animation.
        if (isFinishing()) {
            getDisposable();
        }
        super.onPause();
    }

    // Ignores back presses that come within backPressIntervalMs of the last handled one
    @Override
    public void onBackPressed() {
        // With an interval of 1000 and a handled press at t=5000, presses up to t=6000 are dropped
        // and one at 6001 passes. lastBackPressedAt starts at 0, so the first press passes.
        if (lastBackPressedAt + backPressIntervalMs < System.currentTimeMillis()) {
            lastBackPressedAt = System.currentTimeMillis();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static Intent createIntent(Context context, ReactRouteParams screenArgs) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ReactTransparentActivity.class);
            intent.putExtras(RouteBundles.toBundle(screenArgs));
            // The flag named in the check message lets this Intent be started from a Context that
            // is not an Activity.
            Intent addFlags = intent.addFlags(268435456);
            Intrinsics.checkNotNullExpressionValue(
                    addFlags, "Intent(context, ReactTra…t.FLAG_ACTIVITY_NEW_TASK)");
            return addFlags;
        }

    }

    public static final Companion Companion = new Companion((byte) 0);
}
