/*
 * Reads the attributes of the GenericDraweeHierarchy styleable from an XML attribute set and
 * applies them to a GenericDraweeHierarchyBuilder. inflateBuilder makes a fresh builder from the
 * context's resources and wraps the work in an optional systrace section. inflate walks only the
 * attributes present in the TypedArray. Drawables, scale types, fade duration, aspect ratio and
 * most rounding options go straight onto the builder. The corner radius, the progress-bar rotation
 * interval and the eight per-corner flags are kept in locals and applied only after the array is
 * recycled, once every attribute has been seen. The helpers create RoundingParams on first use,
 * turn resource ids into drawables and map the scale-type enum integers to ScaleType constants.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

public class GenericDraweeHierarchyInflater {
    /**
     * Both beginSection and endSection are guarded by isTracing, so no trace section is opened or
     * closed when tracing is off.
     */
    public static GenericDraweeHierarchyBuilder inflateBuilder(Context context, AttributeSet attrs) {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("GenericDraweeHierarchyBuilder#inflateBuilder");
        }
        // The builder is created from context.getResources(), and inflate hands the same instance
        // back.
        GenericDraweeHierarchyBuilder builder = inflate(new GenericDraweeHierarchyBuilder(context.getResources()), context, attrs);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
        return builder;
    }

    /**
     * Mutates and returns the builder it is given. With null attrs nothing is read, the radius
     * stays 0 and no corner radii are set. The progress bar is wrapped only if the builder already
     * holds a progress bar image and a positive interval was read.
     */
    public static GenericDraweeHierarchyBuilder inflate(GenericDraweeHierarchyBuilder builder, Context context, AttributeSet attrs) {
        boolean topStartSet;
        boolean topLeftSet;
        boolean topEndSet;
        boolean topRightSet;
        boolean bottomStartSet;
        boolean bottomLeftSet;
        boolean bottomEndSet;
        boolean bottomRightSet;
        // Both stay 0 unless attributes were read, which keeps the rotation and corner-radius
        // steps at the end inactive for null attrs.
        int radius = 0;
        int rotationIntervalMs = 0;
        if (attrs != null) {
            TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);
            try {
                int indexAttr;
                // Every corner flag starts true, so a corner is rounded unless some attribute sets
                // it false. A false on either its physical (left/right) or relative (start/end)
                // flag turns it off.
                topLeftSet = true;
                topRightSet = true;
                bottomLeftSet = true;
                bottomRightSet = true;
                topStartSet = true;
                topEndSet = true;
                bottomStartSet = true;
                bottomEndSet = true;
                // These locals collect values inside the try block and are copied out after the
                // loop completes.
                int radius2 = 0;
                int rotationIntervalMs2 = 0;
                // getIndexCount covers only attributes that actually carry data, so absent
                // attributes never overwrite what the builder already holds.
                int indexCount = gdhAttrs.getIndexCount();
                for (int i = 0; i < indexCount; i++) {
                    indexAttr = gdhAttrs.getIndex(i);
                    if (indexAttr == R.styleable.GenericDraweeHierarchy_actualImageScaleType) {
                        // getScaleType throws if the value is outside -1..8, and an explicit -1
                        // sets a null scale type.
                        builder.setActualImageScaleType(getScaleType(gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_placeholderImage) {
                        // getDrawable yields null when the attribute is not a resource reference,
                        // which clears the placeholder.
                        builder.setPlaceholderImage(getDrawable(context, gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage) {
                        builder.setPressedStateOverlayImage(getDrawable(context, gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_progressBarImage) {
                        builder.setProgressBarImage(getDrawable(context, gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_fadeDuration) {
                        builder.setFadeDuration(gdhAttrs.getInt(indexAttr, 0));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_viewAspectRatio) {
                        builder.setViewAspectRatio(gdhAttrs.getFloat(indexAttr, 0.0f));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_placeholderImageScaleType) {
                        builder.setPlaceholderImageScaleType(getScaleType(gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_retryImage) {
                        builder.setRetryImage(getDrawable(context, gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_retryImageScaleType) {
                        builder.setRetryImageScaleType(getScaleType(gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_failureImage) {
                        builder.setFailureImage(getDrawable(context, gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_failureImageScaleType) {
                        builder.setFailureImageScaleType(getScaleType(gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_progressBarImageScaleType) {
                        builder.setProgressBarImageScaleType(getScaleType(gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
                        // The interval is only recorded here, not applied, because
                        // progressBarImage may come later in attribute order and the wrap needs
                        // the final image.
                        rotationIntervalMs2 = gdhAttrs.getInteger(indexAttr, rotationIntervalMs2);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_backgroundImage) {
                        builder.setBackgroundImage(getDrawable(context, gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_overlayImage) {
                        builder.setOverlayImage(getDrawable(context, gdhAttrs, indexAttr));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundAsCircle) {
                        // getRoundingParams creates RoundingParams on first use, so every rounding
                        // attribute writes into one shared instance.
                        getRoundingParams(builder).setRoundAsCircle(gdhAttrs.getBoolean(indexAttr, false));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundedCornerRadius) {
                        // The radius is deferred because the corner flags that decide which
                        // corners receive it may still follow in the loop.
                        radius2 = gdhAttrs.getDimensionPixelSize(indexAttr, radius2);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundTopLeft) {
                        // Passing the current flag as the default leaves it unchanged if the value
                        // cannot be read as a boolean.
                        topLeftSet = gdhAttrs.getBoolean(indexAttr, topLeftSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundTopRight) {
                        topRightSet = gdhAttrs.getBoolean(indexAttr, topRightSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundBottomLeft) {
                        bottomLeftSet = gdhAttrs.getBoolean(indexAttr, bottomLeftSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundBottomRight) {
                        bottomRightSet = gdhAttrs.getBoolean(indexAttr, bottomRightSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundTopStart) {
                        topStartSet = gdhAttrs.getBoolean(indexAttr, topStartSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundTopEnd) {
                        topEndSet = gdhAttrs.getBoolean(indexAttr, topEndSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundBottomStart) {
                        bottomStartSet = gdhAttrs.getBoolean(indexAttr, bottomStartSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundBottomEnd) {
                        bottomEndSet = gdhAttrs.getBoolean(indexAttr, bottomEndSet);
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundWithOverlayColor) {
                        getRoundingParams(builder).setOverlayColor(gdhAttrs.getColor(indexAttr, 0));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundingBorderWidth) {
                        // The border width is read as whole pixels and then widened to float for
                        // setBorderWidth.
                        getRoundingParams(builder).setBorderWidth((float) gdhAttrs.getDimensionPixelSize(indexAttr, 0));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundingBorderColor) {
                        getRoundingParams(builder).setBorderColor(gdhAttrs.getColor(indexAttr, 0));
                    } else if (indexAttr == R.styleable.GenericDraweeHierarchy_roundingBorderPadding) {
                        getRoundingParams(builder).setPadding(gdhAttrs.getDimensionPixelSize(indexAttr, 0));
                    }
                }
                radius = radius2;
                rotationIntervalMs = rotationIntervalMs2;
            } catch (Throwable th) {
                // On any failure the array is recycled before the exception is rethrown. The
                // success path recycles it after the try instead, so each path recycles exactly
                // once.
                gdhAttrs.recycle();
                throw th;
            }
            gdhAttrs.recycle();
            // In RTL layouts the start corners lie on the right side
            if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                topLeftSet = topLeftSet && topEndSet;
                topRightSet = topRightSet && topStartSet;
                bottomRightSet = bottomRightSet && bottomStartSet;
                bottomLeftSet = bottomLeftSet && bottomEndSet;
            } else {
                topLeftSet = topLeftSet && topStartSet;
                topRightSet = topRightSet && topEndSet;
                bottomRightSet = bottomRightSet && bottomEndSet;
                bottomLeftSet = bottomLeftSet && bottomStartSet;
            }
        } else {
            // Only the four physical flags are set here; the start/end flags are not read on this
            // path.
            topRightSet = true;
            bottomLeftSet = true;
            bottomRightSet = true;
            topLeftSet = true;
        }
        // For example, a progress bar image with an interval of 1000 is replaced by an
        // AutoRotateDrawable built from that image and 1000. An interval of 0, or no image, leaves
        // the builder as is.
        if (!(builder.getProgressBarImage() == null || rotationIntervalMs <= 0)) {
            builder.setProgressBarImage(new AutoRotateDrawable(builder.getProgressBarImage(), rotationIntervalMs));
        }
        if (radius > 0) {
            // Radii go in the order top-left, top-right, bottom-right, bottom-left. For example,
            // radius 16 with roundTopLeft=false gives (0, 16, 16, 16). A radius of 0 skips this,
            // so corner flags alone change nothing.
            getRoundingParams(builder).setCornersRadii(topLeftSet ? (float) radius : 0.0f, topRightSet ? (float) radius : 0.0f, bottomRightSet ? (float) radius : 0.0f, bottomLeftSet ? (float) radius : 0.0f);
        }
        return builder;
    }

    /**
     * Lazily attaches a RoundingParams to the builder and returns the builder's current instance,
     * so repeated calls share it.
     */
    private static RoundingParams getRoundingParams(GenericDraweeHierarchyBuilder builder) {
        if (builder.getRoundingParams() == null) {
            builder.setRoundingParams(new RoundingParams());
        }
        return builder.getRoundingParams();
    }

    /**
     * A resource id of 0 means the attribute holds no resource reference, so null is returned
     * instead of a lookup.
     */
    private static Drawable getDrawable(Context context, TypedArray gdhAttrs, int index) {
        int resourceId = gdhAttrs.getResourceId(index, 0);
        return resourceId == 0 ? null : context.getResources().getDrawable(resourceId);
    }

    /**
     * The default -2 matches no case, so an attribute that cannot be read as an int ends in the
     * exception below. -1 means no scale type, and 0..8 map in order to the listed constants.
     */
    private static ScalingUtils.ScaleType getScaleType(TypedArray gdhAttrs, int index) {
        switch (gdhAttrs.getInt(index, -2)) {
            case -1:
                return null;
            case 0:
                return ScalingUtils.ScaleType.FIT_XY;
            case 1:
                return ScalingUtils.ScaleType.FIT_START;
            case 2:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 3:
                return ScalingUtils.ScaleType.FIT_END;
            case 4:
                return ScalingUtils.ScaleType.CENTER;
            case 5:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 6:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 7:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            case 8:
                return ScalingUtils.ScaleType.FIT_BOTTOM_START;
            default:
                // Reached for -2 or for any integer outside -1..8.
                throw new RuntimeException("XML attribute not specified!");
        }
    }
}
