/*
 * Declares track type, name and adaptive-support queries plus readSample, which takes a Format;
 * two methods may throw.
 */
package app;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface PlaybackCallbacks
{
    int getAdaptiveSupport() throws ExoPlaybackException;
    
    int getTrackType();
    
    String getName();
    
    int readSample(final Format format) throws ExoPlaybackException;
}
