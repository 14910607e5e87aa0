/*
 * Forwards track format changes to a player view held only through a weak reference, so this
 * listener does not keep the view alive. Before setPlayerView is called, after clear, or once the
 * view has been collected, changes are silently dropped.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import com.alneren.video.players.FCBaseExoPlayerView;

import core.NotifyingTrackSelection;

import java.lang.ref.WeakReference;

public final class TrackPickForwarder implements NotifyingTrackSelection.SelectionListener {
    private WeakReference<FCBaseExoPlayerView> playerViewRef;

    public final void setPlayerView(WeakReference<FCBaseExoPlayerView> reference) {
        this.playerViewRef = reference;
    }

    @Override
    public final void onSelectedFormatChanged(Format format, TrackGroup trackGroup) {
        Intrinsics.checkNotNullParameter(format, "format");
        // A null format or track group throws before the view is looked up.
        Intrinsics.checkNotNullParameter(trackGroup, "trackGroup");
        WeakReference<FCBaseExoPlayerView> weakReference = this.playerViewRef;
        if (weakReference != null) {
            FCBaseExoPlayerView playerView = weakReference.get();
            if (playerView != null) {
                playerView.onTrackSelected(format, trackGroup);
            }
        }
    }

    public final void clear() {
        WeakReference<FCBaseExoPlayerView> weakReference = this.playerViewRef;
        if (weakReference != null) {
            // Empties the held reference but keeps it in the field, so later changes find a null
            // view until setPlayerView supplies a new reference.
            weakReference.clear();
        }
    }
}
