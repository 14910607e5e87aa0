package app;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

/**
 * Every query except the track type and name may fail with an ExoPlaybackException.
 */
public interface PlaybackCallbacks
{
    int getAdaptiveSupport() throws ExoPlaybackException;
    
    int getTrackType();
    
    String getName();
    
    int readSample(final TrackFormat format) throws ExoPlaybackException;
}
