package common

import android.content.Context

/** A tablet's screen is at least 600 dp wide on its shorter side (the platform's `sw600dp`). */
fun Context.isTablet() = resources.configuration.smallestScreenWidthDp >= 600
