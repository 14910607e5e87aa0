/*
 * Shows a React screen without the white window background, fades in when created and out when
 * finishing, and throttles back presses. The companion builds the launching intent by putting the
 * route parameters' bundle into its extras.
 */
package com.garmeza.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import shared.ReactRouteParams;
import shared.RouteBundles;

public final class D11ReactTransparentActivity extends D11ReactActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public static Intent createIntent(Context context, ReactRouteParams params) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, D11ReactTransparentActivity.class);
            intent.putExtras(RouteBundles.toBundle(params));
            return intent;
        }
    }

    private final int backPressIntervalMs;
    private long lastBackPressTime;

    public D11ReactTransparentActivity() {
        this.backPressIntervalMs = 1000;
    }

    @Override
    public boolean useWhiteBackground() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the superclass setup so the fade replaces the default opening animation.
        applyFadeTransition();
        super.onCreate(null);
    }

    public final void applyFadeTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        if (isFinishing())
            applyFadeTransition();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Ignore back presses that come within the interval of the previous one
        if(this.lastBackPressTime + this.backPressIntervalMs < System.currentTimeMillis()){
            // Only accepted presses update the timestamp. With the 1000 ms interval and a press
            // accepted at 5000, presses at 5800 and 6000 are ignored because the comparison is
            // strict, and one at 6001 goes through.
            this.lastBackPressTime = System.currentTimeMillis();
            super.onBackPressed();
        }
    }
}
