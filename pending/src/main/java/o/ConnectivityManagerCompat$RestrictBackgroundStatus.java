/*
 * BiConsumer that captures four collaborators and, when called, forwards them with the error
 * argument to CompletionHandler.access$6300.
 */
package o;

import java.util.function.BiConsumer;

public final class ConnectivityManagerCompat$RestrictBackgroundStatus implements BiConsumer {
    public final Initializer initializer;
    public final Validator validator;
    public final Receiver receiver;
    public final StateDescription stateDescription;

    public ConnectivityManagerCompat$RestrictBackgroundStatus(final Initializer initializer, final Validator validator, final Receiver receiver, final StateDescription stateDescription) {
        this.initializer = initializer;
        this.validator = validator;
        this.receiver = receiver;
        this.stateDescription = stateDescription;
    }

    @Override
    public final void accept(final Object result, final Object error) {
        // The result argument is ignored. A null error passes through as null, but an error that
        // is not a Throwable fails the cast with ClassCastException.
        CompletionHandler.access$6300(this.initializer, this.validator, this.receiver, this.stateDescription, (Throwable)error);
    }
}
