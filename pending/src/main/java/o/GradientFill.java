/*
 * Holds an immutable description of a gradient fill for a Lottie shape. It stores a name, gradient
 * type, path fill rule, start and end points, start and end colours, and a hidden flag, all set
 * once in the constructor. toContent turns the description into a content object by passing this
 * instance, with the given drawable and layer, to a new MediaSessionCompat$Callback.
 */
package o;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFill implements sendEvent {
    /**
     * Path.FillType chooses how overlapping sub-paths are filled; for example EVEN_ODD leaves
     * regions covered twice unfilled.
     */
    private final Path.FillType fillType;
    /**
     * Only returned by isHidden; nothing in this class acts on it.
     */
    private final boolean hidden;
    private final MediaSessionCompat$MediaSessionImplApi19 endColor;
    private final MediaSessionCompat$MediaSessionImplApi19$1 endPoint;
    private final GradientType gradientType;
    private final String name;
    private final MediaSessionCompat$MediaSessionImplApi19 startColor;
    private final MediaSessionCompat$MediaSessionImplApi18$1 startPoint;

    /**
     * Arguments go in this order: name, type, fill rule, start point, end point, start colour, end
     * colour, hidden. The colours share one type, so swapping them still compiles.
     */
    public GradientFill(String name2, GradientType gradientType2, Path.FillType fillType2, MediaSessionCompat$MediaSessionImplApi18$1 startPoint2, MediaSessionCompat$MediaSessionImplApi19$1 endPoint2, MediaSessionCompat$MediaSessionImplApi19 startColor2, MediaSessionCompat$MediaSessionImplApi19 endColor2, boolean hidden2) {
        this.gradientType = gradientType2;
        this.fillType = fillType2;
        this.startPoint = startPoint2;
        this.endPoint = endPoint2;
        this.startColor = startColor2;
        this.endColor = endColor2;
        this.name = name2;
        this.hidden = hidden2;
    }

    public String getName() {
        return this.name;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public MediaSessionCompat$MediaSessionImplApi18$1 getStartPoint() {
        return this.startPoint;
    }

    public MediaSessionCompat$MediaSessionImplApi19$1 getEndPoint() {
        return this.endPoint;
    }

    public MediaSessionCompat$MediaSessionImplApi19 getStartColor() {
        return this.startColor;
    }

    public MediaSessionCompat$MediaSessionImplApi19 getEndColor() {
        return this.endColor;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override // o.sendEvent
    public setPlaybackToRemote toContent(LottieDrawable lottieDrawable, MediaSessionCompat$MediaSessionImplBase$Command mediaSessionCompat$MediaSessionImplBase$Command) {
        return new MediaSessionCompat$Callback(lottieDrawable, mediaSessionCompat$MediaSessionImplBase$Command, this);
    }
}
