package app;

public interface KeyframeSource
{
    KeyframeBounds getBounds();
    
    /**
     * fetch and load report their Outcome through the Resumable argument.
     */
    Object fetch(final String p0, final boolean p1, final Resumable<? super Outcome<?>> p2);
    
    Object load(final String p0, final Resumable<? super Outcome<?>> p1);
}
