package o;

/** The subcomponent that o.HandlerKt's postAtTimeBuilder builds from a language tag and a network info. */
public interface postAtTime {

    interface values {

        values networkInfo(getNetworkInfoFromBroadcast info);

        values languageTag(toLanguageTag tag);

        postAtTime build();
    }
}
