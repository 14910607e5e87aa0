/*
 * Builds and sends analytics events for the net banking assist flow through one shared instance.
 * Each public method checks its object parameters, fixes an event name and an event-specific map
 * of values, and passes them to send. send starts from the base parameters derived from the
 * AuthModel, merges the event map over them, sets bankCode last, and hands the result to
 * AnalyticsTracker.Companion.trackEvent.
 */
package core;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import o.AnalyticsTracker;
import o.BaseAnalytics;

public final class ParamBuilder implements BaseAnalytics {
    /**
     * The private constructor makes this the only instance.
     */
    public static final ParamBuilder INSTANCE = new ParamBuilder();
    private ParamBuilder() {
    }

    /**
     * Public view of the inherited baseParams; send writes further entries into the map returned
     * here.
     */
    public HashMap<String, Object> defaultParams(final AuthModel authModel) {
        return baseParams(authModel);
    }

    /**
     * params may be null, as passwordAssistDisplayed passes it, and then the event carries only
     * the base parameters and bankCode.
     */
    private final void send(final AuthModel authModel, final String bankCode, final String eventName, final Map<String, Object> params) {
        AnalyticsTracker.Companion sender = AnalyticsTracker.Companion;
        AbstractMap<String, Object> options = this.defaultParams(authModel);

        if (params != null)  {
            // Event fields overwrite any base parameter with the same key.
            options.putAll(params);
        }
        // Written after the merge, so the bankCode argument wins over any bankCode key from the
        // base parameters or the event map: a base bankCode X with argument Y sends Y.
        options.put("bankCode", bankCode);

        Unit unit = Unit.INSTANCE;
        // The raw Map cast hands the HashMap to trackEvent without generic checks.
        sender.trackEvent(eventName, (Map)options);
    }

    /**
     * Only authModel, url and bankCode are null-checked; the four booleans are boxed into a
     * five-entry map keyed isConfigMatch, URL and the three CheckStatus names.
     */
    public final void netBankingConfigCheck(final AuthModel authModel, final boolean isConfigMatch, final String url, final String bankCode, final boolean submitConfigCheckStatus, final boolean passwordConfigCheckStatus, final boolean usernameConfigCheckStatus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        String eventName = "NetBankingAssistConfigCheck";
        Object params = MapsKt.mapOf(TuplesKt.to("isConfigMatch", Boolean.valueOf(isConfigMatch)), TuplesKt.to("URL", url), TuplesKt.to("SubmitConfigCheckStatus", Boolean.valueOf(submitConfigCheckStatus)), TuplesKt.to("PasswordConfigCheckStatus", Boolean.valueOf(passwordConfigCheckStatus)), TuplesKt.to("UsernameConfigCheckStatus", Boolean.valueOf(usernameConfigCheckStatus)));
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void userNameAssistDisplayed(final AuthModel authModel, final String bankCode, final boolean usernameAvailable) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        String eventName = "UserNameAssistDisplayed";
        Object params = MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("usernameAvailable", Boolean.valueOf(usernameAvailable))});
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void userNameAssistInteracted(final AuthModel authModel, final String bankCode, final boolean consentGranted, final boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        String eventName = "UserNameAssistInteracted";
        Object params = MapsKt.mapOf(TuplesKt.to("consentGranted", Boolean.valueOf(consentGranted)), TuplesKt.to("clickedNext", Boolean.valueOf(clickedNext)));
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    /**
     * This event has no fields of its own, so null params reaches send.
     */
    public final void passwordAssistDisplayed(final AuthModel authModel, final String bankCode) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        String eventName = "PasswordAssistDisplayed";
        Object params = null;
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    /**
     * clickedNext also appears in the username interaction event, so only the event name tells the
     * two apart.
     */
    public final void passwordAssistInteracted(final AuthModel authModel, final String bankCode, final boolean showPassword, final boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        String eventName = "PasswordAssistInteracted";
        Object params = MapsKt.mapOf(TuplesKt.to("showPassword", Boolean.valueOf(showPassword)), TuplesKt.to("clickedNext", Boolean.valueOf(clickedNext)));
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void netBankingLoginAttempted(final AuthModel authModel, final String bankCode, final boolean saveUsername) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        String eventName = "NetBankingLoginAttempted";
        Object params = MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("saveUsername", Boolean.valueOf(saveUsername))});
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void netBankingLoginStatus(final AuthModel authModel, final String bankCode, final boolean isLoginSuccessful) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        String eventName = "NetBankingLoginStatus";
        // Unlike the other events, the outcome is sent as text through statusText: false becomes
        // failed.
        Object params = MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("status", statusText(isLoginSuccessful))});
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    private static String statusText(final boolean isSuccess) {
        return isSuccess ? "success" : "failed";
    }

}
