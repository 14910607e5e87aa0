package o;

import com.google.android.exoplayer2.PlaybackParameters;

/** A clock of elapsed media time that runs at a settable speed (what o.ElapsedTimeTracker implements). */
public interface ElapsedTimeObserver {
    long getElapsed();

    void setScale(PlaybackParameters scale);

    PlaybackParameters getScale();
}
