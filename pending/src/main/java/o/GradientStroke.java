/*
 * Holds an immutable description of a gradient stroke for a Lottie shape. It stores gradient
 * points and colours, opacity, line cap and join, width, a dash pattern with its offset, and a
 * hidden flag, all fixed in the constructor. toContent passes this instance, with the drawable and
 * layer, to a new setRatingType.
 */
package o;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GradientStroke implements sendEvent {
    private final ShapeStroke.LineCapType capType;
    private final setRccState dashOffset;
    /**
     * Each entry is a setRccState, like opacity and dashOffset; the list may be empty when the
     * stroke has no dashes.
     */
    private final List<setRccState> dashPattern;
    private final MediaSessionCompat$MediaSessionImplApi19 endColor;
    private final MediaSessionCompat$MediaSessionImplApi19$1 endPoint;
    private final GradientType gradientType;
    private final boolean hidden;
    private final ShapeStroke.LineJoinType joinType;
    private final String name;
    private final setRccState opacity;
    private final MediaSessionCompat$MediaSessionImplApi19 startColor;
    /**
     * The start point is a MediaSessionCompat$MediaSessionImplApi18$1, but the end point is a
     * MediaSessionCompat$MediaSessionImplApi19$1, so the two are not interchangeable.
     */
    private final MediaSessionCompat$MediaSessionImplApi18$1 startPoint;
    /**
     * A plain float, so unlike opacity and the dash values it holds one fixed number.
     */
    private final float width;

    /**
     * The dash offset arrives as offset and hidden comes last. The list reference is stored as
     * given, so later changes the caller makes to it show through getDashPattern.
     */
    public GradientStroke(String name2, GradientType gradientType2, MediaSessionCompat$MediaSessionImplApi18$1 startPoint2, MediaSessionCompat$MediaSessionImplApi19$1 endPoint2, MediaSessionCompat$MediaSessionImplApi19 startColor2, MediaSessionCompat$MediaSessionImplApi19 endColor2, setRccState opacity2, ShapeStroke.LineCapType capType2, ShapeStroke.LineJoinType joinType2, float width2, List<setRccState> dashPattern2, setRccState offset, boolean hidden2) {
        this.name = name2;
        this.gradientType = gradientType2;
        this.startPoint = startPoint2;
        this.endPoint = endPoint2;
        this.startColor = startColor2;
        this.endColor = endColor2;
        this.opacity = opacity2;
        this.capType = capType2;
        // ShapeStroke.LineJoinType sets how corners between segments are drawn, alongside capType
        // for the open ends.
        this.joinType = joinType2;
        this.width = width2;
        this.dashPattern = dashPattern2;
        this.dashOffset = offset;
        this.hidden = hidden2;
    }

    public String getName() {
        return this.name;
    }

    public GradientType getGradientType() {
        return this.gradientType;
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

    public setRccState getOpacity() {
        return this.opacity;
    }

    public ShapeStroke.LineCapType getCapType() {
        return this.capType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return this.joinType;
    }

    public List<setRccState> getDashPattern() {
        return this.dashPattern;
    }

    public setRccState getDashOffset() {
        return this.dashOffset;
    }

    public float getWidth() {
        return this.width;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override // o.sendEvent
    public setPlaybackToRemote toContent(LottieDrawable lottieDrawable, MediaSessionCompat$MediaSessionImplBase$Command mediaSessionCompat$MediaSessionImplBase$Command) {
        return new setRatingType(lottieDrawable, mediaSessionCompat$MediaSessionImplBase$Command, this);
    }
}
