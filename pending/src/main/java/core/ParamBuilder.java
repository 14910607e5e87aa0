package core;

import com.alralin.commons.AuthModel;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stateless singleton that records net-banking assist steps as tracked events. The event names and
 * keys form the recorded data, so renaming one changes what is tracked.
 */
public final class ParamBuilder implements ParamSource {
    public static final ParamBuilder INSTANCE = new ParamBuilder();
    private ParamBuilder() {
    }

    public HashMap<String, Object> defaultParams(final AuthModel authModel) {
        return ParamSource.DefaultImpls.of(this, authModel);
    }

    /**
     * Merge order matters. Defaults go in first, then params override them, then bankCode
     * overrides both, so a bankCode key inside params is always replaced. With null params the
     * event carries only the defaults plus bankCode.
     */
    private final void send(final AuthModel authModel, final String bankCode, final String eventName, final Map<String, Object> params) {
        Sender.Companion sender = Sender.COMPANION;
        AbstractMap<String, Object> options = this.defaultParams(authModel);

        if (params != null)  {
            options.putAll(params);
        }
        options.put("bankCode", bankCode);

        Unit unit = Unit.instance;
        sender.track(eventName, (Map)options);
    }

    /**
     * The url goes under the upper-case key "URL", unlike the camel-case keys used elsewhere.
     */
    public final void netBankingConfigCheck(final AuthModel authModel, final boolean isConfigMatch, final String url, final String bankCode, final boolean submitConfigCheckStatus, final boolean passwordConfigCheckStatus, final boolean usernameConfigCheckStatus) {
        Guards.checkParam(authModel, "authModel");
        Guards.checkParam(url, "url");
        Guards.checkParam(bankCode, "bankCode");
        String eventName = "NetBankingAssistConfigCheck";
        Object params = Maps.ofPairs(Pairs.of("isConfigMatch", Boolean.valueOf(isConfigMatch)), Pairs.of("URL", url), Pairs.of("SubmitConfigCheckStatus", Boolean.valueOf(submitConfigCheckStatus)), Pairs.of("PasswordConfigCheckStatus", Boolean.valueOf(passwordConfigCheckStatus)), Pairs.of("UsernameConfigCheckStatus", Boolean.valueOf(usernameConfigCheckStatus)));
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void userNameAssistDisplayed(final AuthModel authModel, final String bankCode, final boolean usernameAvailable) {
        Guards.checkParam(authModel, "authModel");
        Guards.checkParam(bankCode, "bankCode");
        String eventName = "UserNameAssistDisplayed";
        Object params = Maps.ofPairs(new kotlin.Pair[]{Pairs.of("usernameAvailable", Boolean.valueOf(usernameAvailable))});
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void userNameAssistInteracted(final AuthModel authModel, final String bankCode, final boolean consentGranted, final boolean clickedNext) {
        Guards.checkParam(authModel, "authModel");
        Guards.checkParam(bankCode, "bankCode");
        String eventName = "UserNameAssistInteracted";
        Object params = Maps.ofPairs(Pairs.of("consentGranted", Boolean.valueOf(consentGranted)), Pairs.of("clickedNext", Boolean.valueOf(clickedNext)));
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void passwordAssistDisplayed(final AuthModel authModel, final String bankCode) {
        Guards.checkParam(authModel, "authModel");
        Guards.checkParam(bankCode, "bankCode");
        String eventName = "PasswordAssistDisplayed";
        // No extra fields are sent here; the event holds only the defaults and bankCode.
        Object params = null;
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void passwordAssistInteracted(final AuthModel authModel, final String bankCode, final boolean showPassword, final boolean clickedNext) {
        Guards.checkParam(authModel, "authModel");
        Guards.checkParam(bankCode, "bankCode");
        String eventName = "PasswordAssistInteracted";
        Object params = Maps.ofPairs(Pairs.of("showPassword", Boolean.valueOf(showPassword)), Pairs.of("clickedNext", Boolean.valueOf(clickedNext)));
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void netBankingLoginAttempted(final AuthModel authModel, final String bankCode, final boolean saveUsername) {
        Guards.checkParam(authModel, "authModel");
        Guards.checkParam(bankCode, "bankCode");
        String eventName = "NetBankingLoginAttempted";
        Object params = Maps.ofPairs(new kotlin.Pair[]{Pairs.of("saveUsername", Boolean.valueOf(saveUsername))});
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    public final void netBankingLoginStatus(final AuthModel authModel, final String bankCode, final boolean isLoginSuccessful) {
        Guards.checkParam(authModel, "authModel");
        Guards.checkParam(bankCode, "bankCode");
        String eventName = "NetBankingLoginStatus";
        // Login status is sent as text rather than a boolean: true gives "success" and false gives
        // "failed".
        Object params = Maps.ofPairs(new kotlin.Pair[]{Pairs.of("status", statusText(isLoginSuccessful))});
        this.send(authModel, bankCode, eventName, (Map)params);
    }

    private static String statusText(final boolean isSuccess) {
        return isSuccess ? "success" : "failed";
    }

}
