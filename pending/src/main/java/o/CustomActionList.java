/*
 * Wraps a list of PlaybackStateCompat$CustomAction<PointF> to answer the
 * MediaSessionCompat$MediaSessionImplBase calls, choosing which onPrepareFromMediaId to build by
 * testing ah$b() on the first element.
 */
package o;

import android.graphics.PointF;

import java.util.List;

public class CustomActionList implements MediaSessionCompat$MediaSessionImplBase<PointF, PointF>
{
    private final List<PlaybackStateCompat$CustomAction<PointF>> customActions;

    public CustomActionList(List<PlaybackStateCompat$CustomAction<PointF>> customActions) {
        // The list is kept by reference, so later caller changes show through values().
        this.customActions = customActions;
    }

    @Override
    public List<PlaybackStateCompat$CustomAction<PointF>> values() {
        return this.customActions;
    }

    @Override
    public boolean $values() {
        // An empty list short-circuits to false before get(0) is reached.
        return this.customActions.size() == 1 && this.customActions.get(0).ah$b();
    }

    @Override
    public onPrepareFromMediaId<PointF, PointF> Instrument() {
        // Requires a non-empty list, since element 0 is read without a size check.
        if (this.customActions.get(0).ah$b()) {
            return new onSetShuffleMode(this.customActions);
        }
        return new onSetPlaybackSpeed(this.customActions);
    }
}
