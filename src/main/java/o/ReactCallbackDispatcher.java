package o;

/**
 * Where o.MessageHandler hands each REACT_CALLBACK message's state and values, written from it: it holds the last
 * state and values dispatched.
 */
public final class ReactCallbackDispatcher {
    public static final ReactCallbackDispatcher INSTANCE = new ReactCallbackDispatcher();

    private static CallbackState lastState;
    private static Arguments lastArguments;

    private ReactCallbackDispatcher() {
    }

    public static void dispatch(CallbackState state, Arguments arguments) {
        lastState = state;
        lastArguments = arguments;
    }

    /** The values sent with a React callback (o.MessageHandler.Payload's frameValues): no member is read. */
    public static final class Arguments {
    }
}
