package com.instabug.bganr;

import kotlin.Pair;

import o.runAnimatedScroll;

public abstract class BgAnrAvailability {
    /**
     * Pairs the key name with a default of true.
     */
    private static final Pair availability = runAnimatedScroll.$values("bg_anr_availability", Boolean.TRUE);

    public static final Pair getAvailability() {
        return availability;
    }
}
