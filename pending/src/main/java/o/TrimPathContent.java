package o;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces a path from an animated shape, runs earlier shape modifiers on it and applies
 * simultaneous trims, and caches the result. setContents scans the earlier contents. Trim paths of
 * type SIMULTANEOUSLY join the trim group, with this registered as their listener, and other
 * PausableContent is handed to the shape animation as modifiers. getPath rebuilds only while
 * pathValid is false. Shape or trim changes arrive in onValueChanged, which clears the flag and
 * requests a redraw.
 */
public class TrimPathContent implements PathElement, BaseAnimation.Listener {
    private final TrimPathGroup trimPaths = new TrimPathGroup();
    private final String name;
    private final boolean hidden;
    private final Path path = new Path();
    private final ShapeAnimation shapeContent;
    private final LottieDrawable drawable;
    /**
     * Starts false, so the first getPath builds the path.
     */
    private boolean pathValid;

    public TrimPathContent(LottieDrawable lottieDrawable, AnimationLayer baseLayer, ShapePathModel shapeTrimPath) {
        this.name = shapeTrimPath.getName();
        this.hidden = shapeTrimPath.isHidden();
        this.drawable = lottieDrawable;
        this.shapeContent = shapeTrimPath.getShapeValue().createShapeAnimation();
        baseLayer.addAnimation(this.shapeContent);
        this.shapeContent.addListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
        // Stays null when no modifiers are found, and null is passed on as is.
        List<PausableContent> modifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentElement content = contentsBefore.get(i);
            // A trim of any other type drops to the PausableContent check below.
            if ((content instanceof TrimPathElement) && ((TrimPathElement) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathElement trimPath = (TrimPathElement) content;
                this.trimPaths.addTrimPath(trimPath);
                trimPath.addTrimListener(this);
            } else if (content instanceof PausableContent) {
                if (modifiers == null) {
                    modifiers = new ArrayList<>();
                }
                modifiers.add((PausableContent) content);
            }
        }
        this.shapeContent.setShapeModifiers(modifiers);
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path as valid, so later calls return it at once.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path shapePath = (Path) this.shapeContent.getAnimatedValue();
        // A missing shape returns an empty path without marking it valid, so the next call tries
        // again.
        if (shapePath == null) {
            return this.path;
        }
        // Copies the shape into this object's own path, so the trims and fill type leave the
        // animation's value untouched.
        this.path.set(shapePath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.applyTo(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
