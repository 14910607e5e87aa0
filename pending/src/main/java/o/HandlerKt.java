package o;

// Component whose builder binds an onAuthenticationFailed instance.
public interface HandlerKt {

    UriCompat uriCompat();

    postAtTime.values postAtTimeBuilder();

    createCancellationSignal cancellationSignal();

    /**
     * Builder.bind supplies the onAuthenticationFailed instance that build hands to the component.
     */
    interface Builder {

        HandlerKt build();

        Builder bind(onAuthenticationFailed failed);
    }
}
