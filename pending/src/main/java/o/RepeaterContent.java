/*
 * Repeats the content that precedes it in its list, both as a combined path and when drawing.
 * absorbContent must run first: it moves every earlier element into an inner group, and
 * setContents, getPath, draw and getBounds all use that group. getPath and draw loop over the
 * copies from the highest index down. Each copy uses the transform's repeater matrix at index plus
 * offset, and draw also scales each copy's alpha between a start and an end opacity. The copies,
 * offset and transform animations are registered with the layer and report back here, so any of
 * them changing redraws the drawable.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawableElement, PathElement, AbsorbingElement, BaseAnimation.Listener, KeyPathElement {
    /**
     * Scratch matrix reused for every copy and overwritten on each loop pass.
     */
    private final Matrix matrix = new Matrix();
    private final BaseAnimation<Float, Float> copies;
    /**
     * Shared result of getPath: reset on every call, so a caller holding it sees it rebuilt on the
     * next call.
     */
    private final Path repeatedPath = new Path();
    private final String name;
    private final boolean reversed;
    private final AnimationLayer animationRegistry;
    private final BaseAnimation<Float, Float> offsetAnimation;
    private final LottieDrawable drawable;
    private ContentGroupElement repeatedContent;
    private final TransformAnimation transform;

    public RepeaterContent(LottieDrawable lottieDrawable, AnimationLayer baseLayer, RepeaterModel repeater) {
        this.drawable = lottieDrawable;
        this.animationRegistry = baseLayer;
        this.name = repeater.getName();
        this.reversed = repeater.isReversed();
        this.copies = repeater.getCopies().createAnimation();
        baseLayer.addAnimation(this.copies);
        this.copies.addListener(this);
        this.offsetAnimation = repeater.getOffset().createAnimation();
        baseLayer.addAnimation(this.offsetAnimation);
        this.offsetAnimation.addListener(this);
        this.transform = repeater.getTransform().createTransformAnimation();
        this.transform.addAnimationsToLayer(baseLayer);
        this.transform.addListener(this);
    }

    @Override
    public void absorbContent(ListIterator<ContentElement> listIterator) {
        if (this.repeatedContent == null) {
            // Move back to this element, then take every content before it.
            while (listIterator.hasPrevious() && listIterator.previous() != this) {
            }
            // The backward walk removes each earlier element from the caller's list and collects
            // it in reverse. For [A, B, this] it collects [B, A] and leaves [this]; the reverse
            // then restores [A, B].
            List<ContentElement> contents = new ArrayList<>();
            while (listIterator.hasPrevious()) {
                contents.add(listIterator.previous());
                listIterator.remove();
            }
            Collections.reverse(contents);
            this.repeatedContent = new ContentGroupElement(this.drawable, this.animationRegistry, "Repeater", this.reversed, contents, null);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
        this.repeatedContent.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public Path getPath() {
        Path contentPath = this.repeatedContent.getPath();
        this.repeatedPath.reset();
        // The copy count is truncated. With 3.7 copies and offset 0.5, copies 2, 1 and 0 use
        // matrices at 2.5, 1.5 and 0.5; below 1 copy the path stays empty.
        float copyCount = this.copies.getAnimatedValue().floatValue();
        float offset = this.offsetAnimation.getAnimatedValue().floatValue();
        for (int i = ((int) copyCount) - 1; i >= 0; i--) {
            this.matrix.set(this.transform.getRepeaterMatrix(((float) i) + offset));
            this.repeatedPath.addPath(contentPath, this.matrix);
        }
        return this.repeatedPath;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copyCount = this.copies.getAnimatedValue().floatValue();
        float offset = this.offsetAnimation.getAnimatedValue().floatValue();
        // The opacity animations run on a 0 to 100 scale, so dividing by 100 gives a 0 to 1
        // factor.
        float startOpacity = ((Float) this.transform.getStartOpacityAnimation().getAnimatedValue()).floatValue() / 100.0f;
        float endOpacity = ((Float) this.transform.getEndOpacityAnimation().getAnimatedValue()).floatValue() / 100.0f;
        for (int copyIndex = ((int) copyCount) - 1; copyIndex >= 0; copyIndex--) {
            // The repeater transform is pre-concatenated, so it acts in content space before the
            // parent matrix.
            this.matrix.set(parentMatrix);
            this.matrix.preConcat(this.transform.getRepeaterMatrix(((float) copyIndex) + offset));
            // Copy i's alpha comes from AnimationUtils.lerp between start and end at i /
            // copyCount, using the untruncated count; with 4 copies the fractions are 0.75, 0.5,
            // 0.25 and 0.
            this.repeatedContent.draw(canvas, this.matrix, (int) (((float) parentAlpha) * AnimationUtils.lerp(startOpacity, endOpacity, ((float) copyIndex) / copyCount)));
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Reports the inner group's bounds as is, with no repeater matrix applied.
        this.repeatedContent.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(ElementKeyPath keyPath, int depth, List<ElementKeyPath> accumulator, ElementKeyPath currentPartialKeyPath) {
        AnimationUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        // The transform handles the property first. Only if it declines are LEVEL_FOUR (copies)
        // and LEVEL_FIVE (offset) checked; other properties are ignored.
        if (!this.transform.applyValueCallback(property, callback)) {
            if (property == AnimatableProperty.LEVEL_FOUR) {
                this.copies.setValueCallback((ValueCallback<Float>) callback);
            } else if (property == AnimatableProperty.LEVEL_FIVE) {
                this.offsetAnimation.setValueCallback((ValueCallback<Float>) callback);
            }
        }
    }
}
