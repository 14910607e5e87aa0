package com.ixtelin.androidsdk.core.ce;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the campaign SDK's rule evaluator: counts how often each campaign was shown. */
public final class ContextEvaluator {
    private static final ContextEvaluator INSTANCE = new ContextEvaluator();
    public final Map<String, Integer> showCounts = new ConcurrentHashMap<>();

    public static ContextEvaluator getInstance() {
        return INSTANCE;
    }

    public void updateShowCount(String campaignId) {
        showCounts.merge(campaignId, 1, Integer::sum);
    }
}
