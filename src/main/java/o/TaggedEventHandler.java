package o;

/** Told of the event tag of a view the first time it shows (ChatBindingAdapters.setTaggedEvent). */
public interface TaggedEventHandler {
    void onEventTag(String tag);
}
