/*
 * Turns a raw log-list load result into a LogListResult. For a success, the verifier checks the
 * log-list bytes against their signature; if they are valid, the bytes are decoded to a string and
 * handed to the JSON parser. A failure maps to one of three failure types. The verifier and parser
 * are set in the constructor and never reassigned.
 */
package app;

import kotlin.NoWhenBranchMatchedException;
import o.MenuItemImpl$1;
import o.MenuItemWrapperICS$CollapsibleActionViewWrapper;
import o.MenuItemWrapperICS$OnActionExpandListenerWrapper;
import o.MenuItemWrapperICS$OnMenuItemClickListenerWrapper;
import o.MenuPopup;

public final class LogListResultMapper {

    private final MenuItemWrapperICS$OnActionExpandListenerWrapper logListVerifier;
    private final MenuPopup logListJsonParser;

    public LogListResultMapper(
            MenuItemWrapperICS$OnActionExpandListenerWrapper logListVerifier,
            MenuPopup logListJsonParser
    ) {
        NullChecks.checkNotNull(logListVerifier, "logListVerifier");
        NullChecks.checkNotNull(logListJsonParser, "logListJsonParser");
        this.logListVerifier = logListVerifier;
        this.logListJsonParser = logListJsonParser;
    }

    public LogListResult createMenu(RawLogListResult rawLogListResult) {
        NullChecks.checkNotNull(rawLogListResult, "rawLogListResult");
        // A RawLogListResult that is neither Success nor Failure throws
        // NoWhenBranchMatchedException.
        if (rawLogListResult instanceof RawLogListResult.Success) {
            return createMenuForAction((RawLogListResult.Success) rawLogListResult);
        } else if (rawLogListResult instanceof RawLogListResult.Failure) {
            return createMenuForValues((RawLogListResult.Failure) rawLogListResult);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private static LogListResult.Failure createMenuForValues(RawLogListResult.Failure rawLogListResult) {
        // A RawLoadFailure keeps its cause, and a MenuItemImpl$1 keeps the result of its
        // valueOf(). Any other failure subtype collapses to the shared DefaultLoadFailure
        // instance.
        if (rawLogListResult instanceof RawLoadFailure) {
            return new LoadFailure(((RawLoadFailure) rawLogListResult).getCause());
        } else if (rawLogListResult instanceof MenuItemImpl$1) {
            return new SecondaryLoadFailure(((MenuItemImpl$1) rawLogListResult).valueOf());
        } else {
            return DefaultLoadFailure.INSTANCE;
        }
    }

    private LogListResult createMenuForAction(RawLogListResult.Success rawLogListResult) {
        byte[] title = rawLogListResult.getLogList();
        byte[] checksum = rawLogListResult.getSignature();
        // The bytes are decoded only after the verifier returns Valid. An Invalid result is
        // wrapped as it is and never reaches the parser; any other verification type throws.
        VerificationResult menuInfo = logListVerifier.valueOf(title, checksum);
        if (menuInfo instanceof VerificationResult.Valid) {
            return logListJsonParser.InstrumentAction(new String(title, TextEncoding.DEFAULT_CHARSET));
        } else if (menuInfo instanceof VerificationResult.Invalid) {
            return new MenuItemWrapperICS$CollapsibleActionViewWrapper((VerificationResult.Invalid) menuInfo);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public LogListResultMapper() {
        this(null, null, 3);
    }

    // Bit 0 of the mask selects the default verifier, bit 1 the default parser.
    public LogListResultMapper(MenuItemWrapperICS$OnActionExpandListenerWrapper logListVerifier, MenuPopup logListJsonParser, int i) {
        // Example: the no-argument constructor passes mask 3, so both null arguments are replaced
        // with new defaults before the primary constructor's null checks. Mask 1 would replace
        // only the verifier and keep the caller's parser.
        this((i & 1) != 0 ? new MenuItemWrapperICS$OnActionExpandListenerWrapper(null, 1) : logListVerifier,
                (i & 2) != 0 ? new MenuItemWrapperICS$OnMenuItemClickListenerWrapper() : logListJsonParser);
    }
}
