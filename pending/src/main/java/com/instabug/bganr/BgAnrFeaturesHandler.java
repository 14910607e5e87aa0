/*
 * Reads the background-ANR switch from a features response and stores it in the AnrStateContract
 * given at construction. The JSON string is parsed inside a Kotlin Result. A crashes.bg_anr entry
 * is passed to setBgAnrAvailable, while a null string, a missing crashes object or a missing
 * bg_anr key leaves the provider untouched. Any throwable, such as a JSONException from malformed
 * text, is caught, reported through InstabugCore.reportError and logged under the IBG-CR tag.
 * refreshConfiguration does nothing.
 */
package com.instabug.bganr;

import com.instabug.commons.configurations.ConfigurationsHandler;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import o.getBottomFadingEdgeStrength;
import o.getVisibleVirtualViews;
import o.onSecondaryPointerUp;

import org.json.JSONObject;

public final class BgAnrFeaturesHandler implements ConfigurationsHandler {
    private final AnrStateContract provider;

    public BgAnrFeaturesHandler(AnrStateContract anrStateContract) {
        getVisibleVirtualViews.InstrumentAction(anrStateContract, "provider");
        this.provider = anrStateContract;
    }

    @Override
    public void handleConfiguration(String str) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            getBottomFadingEdgeStrength getbottomfadingedgestrength = null;
            if (str != null) {
                JSONObject optJSONObject = new JSONObject(str).optJSONObject("crashes");
                if (optJSONObject != null) {
                    // Only applies the flag when the response carries it.
                    if (!optJSONObject.has("bg_anr")) {
                        optJSONObject = null;
                    }
                    if (optJSONObject != null) {
                        // optBoolean reads a present but non-boolean value, such as a number, as
                        // false, so such a value switches the feature off instead of being
                        // skipped.
                        boolean optBoolean = optJSONObject.optBoolean("bg_anr");
                        this.provider.setBgAnrAvailable(optBoolean);
                        getbottomfadingedgestrength = getBottomFadingEdgeStrength.values;
                    }
                }
            }
            obj = Result.constructor_impl(getbottomfadingedgestrength);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(onSecondaryPointerUp.$values(th));
        }
        // Only the failure case is acted on; the success value is discarded.
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull != null) {
            String constructErrorMessage = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response", exceptionOrNull);
            InstabugCore.reportError(exceptionOrNull, constructErrorMessage);
            InstabugSDKLogger.e("IBG-CR", constructErrorMessage, exceptionOrNull);
        }
    }

    @Override
    public void refreshConfiguration() {
    }
}
