/*
 * Describes a named trim applied to shapes. It holds start and end values of type setRccState, an
 * offset of type onMetadataUpdate and a hidden flag. toContent passes it to a new
 * onPlayFromMediaId.
 */
package o;

import com.airbnb.lottie.LottieDrawable;

public class ShapeTrim implements sendEvent {
    private final setRccState end;
    private final boolean hidden;
    private final String name;
    /**
     * The offset has a different type from start and end, so it cannot be passed where they go.
     */
    private final onMetadataUpdate offset;
    private final setRccState start;

    /**
     * Start comes before end here; both are setRccState, so swapping them still compiles.
     */
    public ShapeTrim(String name2, setRccState start2, setRccState end2, onMetadataUpdate offset2, boolean hidden2) {
        this.name = name2;
        this.start = start2;
        this.end = end2;
        this.offset = offset2;
        this.hidden = hidden2;
    }

    public String getName() {
        return this.name;
    }

    public setRccState getStart() {
        return this.start;
    }

    public setRccState getEnd() {
        return this.end;
    }

    public onMetadataUpdate getOffset() {
        return this.offset;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override // o.sendEvent
    public setPlaybackToRemote toContent(LottieDrawable lottieDrawable, MediaSessionCompat$MediaSessionImplBase$Command mediaSessionCompat$MediaSessionImplBase$Command) {
        return new onPlayFromMediaId(lottieDrawable, mediaSessionCompat$MediaSessionImplBase$Command, this);
    }
}
