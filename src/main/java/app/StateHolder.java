package app;

import kotlin.jvm.functions.Function0;

/**
 * Holds the provider of the state that app.PendingResults asks whether it is active (written from its call,
 * StateHolder.Companion.getProvider().invoke().isActive()); what that state is, no file says.
 */
public final class StateHolder {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private static Function0<? extends State> provider;

        public static Function0<? extends State> getProvider() {
            return provider;
        }

        public static void setProvider(Function0<? extends State> value) {
            provider = value;
        }
    }

    /** The state the provider gives. */
    public interface State {
        boolean isActive();
    }
}
