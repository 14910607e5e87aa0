/*
 * Wraps one CollectionEventSource as the common base of message contexts and answers the Traceable
 * queries from it. The trace name is the source's name() and the event flag is the source's own
 * isFromEvent(). Subclasses can only reach the private constructor through the public one that
 * takes a marker.
 */
package com.sendbird.android.collection;

import runtime.ConstructorMarker;

/**
 * The abstract class of context for handling messages.
 */
public abstract class BaseMessageContext implements Traceable {
    private BaseMessageContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }

    private final CollectionEventSource collectionEventSource;
    public final CollectionEventSource getCollectionEventSource() {
        return collectionEventSource;
    }

    @Override
    public String getTraceName() {
        // Nothing is cached, so each call reads the source again.
        return collectionEventSource.name();
    }

    @Override
    public boolean isFromEvent() {
        return collectionEventSource.isFromEvent();
    }

    @Override
    public String toString() {
        // The output shows the raw source followed by the two values derived from it, so the name
        // appears twice.
        final StringBuilder entity = new StringBuilder();
        entity.append("BaseMessageContext(");
        entity.append("collectionEventSource=");
        entity.append(collectionEventSource);
        entity.append(", traceName='");
        entity.append(getTraceName());
        entity.append("', ");
        entity.append("isFromEvent=");
        entity.append(isFromEvent());
        entity.append(')');
        return entity.toString();
    }

    /**
     * The marker is ignored and subclasses pass null. The source is stored as given, with no null
     * check at this level.
     */
    public BaseMessageContext(CollectionEventSource source, ConstructorMarker marker) {
        this(source);
    }
}
