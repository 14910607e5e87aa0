/*
 * Declares a bounds getter plus string-keyed fetch and load calls, both continuation-based with a
 * Result outcome.
 */
package app;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface KeyframeSource
{
    KeyframeBounds getBounds();
    
    Object fetch(final String p0, final boolean p1, final Continuation<? super Result<?>> p2);
    
    Object load(final String p0, final Continuation<? super Result<?>> p1);
}
