/*
 * A concrete channel context for feed channels that adds only a labelled prefix to the base
 * description.
 */
package com.sendbird.android.collection;

import runtime.ParamChecks;

/**
 * The context for events of feed channels.
 */
public final class FeedChannelContext extends BaseChannelContext {
    public FeedChannelContext(CollectionEventSource collectionEventSource) {
        // The source reaches the base, with a null marker, before the parameter check runs.
        super(collectionEventSource, null);
        ParamChecks.checkParameter(collectionEventSource, "collectionEventSource");
    }

    @Override
    public String toString() {
        final StringBuilder entity = new StringBuilder();
        entity.append("FeedChannelContext() ");
        entity.append(super.toString());
        return entity.toString();
    }
}
