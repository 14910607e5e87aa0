/*
 * Holds one shared constant pair, with the key bg_anr_availability mapped to true, for callers to
 * add to their data.
 */
package com.instabug.bganr;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class BgAnrAvailability {
    private static final Pair availability = TuplesKt.to("bg_anr_availability", Boolean.TRUE);

    public static final Pair getAvailability() {
        return availability;
    }
}
