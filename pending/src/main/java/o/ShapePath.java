/*
 * Describes a named shape path: its path data, an index and a hidden flag. toContent wraps the
 * path in a new onPlay with the drawable and layer.
 */
package o;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements sendEvent {
    private final boolean hidden;
    /**
     * No getter exposes the index; it appears only in toString.
     */
    private final int index;
    private final String name;
    private final MediaSessionCompat$MediaSessionImplApi22 pathData;

    public ShapePath(String name2, int index2, MediaSessionCompat$MediaSessionImplApi22 pathData2, boolean hidden2) {
        this.name = name2;
        this.index = index2;
        this.pathData = pathData2;
        this.hidden = hidden2;
    }

    public String getName() {
        return this.name;
    }

    public MediaSessionCompat$MediaSessionImplApi22 getPathData() {
        return this.pathData;
    }

    @Override // o.sendEvent
    public setPlaybackToRemote toContent(LottieDrawable drawable, MediaSessionCompat$MediaSessionImplBase$Command layer) {
        return new onPlay(drawable, layer, this);
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public String toString() {
        // Prints only the name and index, never the path data; for example name "p" and index 2
        // give ShapePath{name=p, index=2}.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
