/*
 * Holds the crop rectangle and its size bounds, and works out which handle a touch grabs.
 * setImageSize, setViewSize, setLimits and setOptions write overlapping fields, so the last call
 * decides the values the bound getters see. getMoveHandler tests the touch point against cropRect
 * and returns a CropWindowMoveHandler bound to this state, or null when nothing is hit.
 */
package app;

import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropWindowMoveHandler;

public final class CropWindowState {

    /**
     * Current crop window. It is only copied in and out and never handed to callers.
     */
    private final RectF cropRect = new RectF();

    /**
     * Reused copy returned by getCropRect, so callers can change the result without touching
     * cropRect. Each call overwrites it, so a result a caller keeps changes on the next call.
     */
    private final RectF tempRect = new RectF();

    private float maxWidth;
    private float maxHeight;
    private float minWidth;
    private float minHeight;
    private float imageWidth;

    private float imageHeight;

    /**
     * Scale factors start at 1 so the divisions in the bound getters are defined before setLimits
     * runs. Float division means a scale of 0 yields Infinity or NaN rather than an exception.
     */
    private float scaleX = 1;

    private float scaleY = 1;

    private float viewWidth;

    private float viewHeight;

    public RectF getCropRect() {
        tempRect.set(cropRect);
        return tempRect;
    }

    /**
     * Takes the larger of the minimum size and the scaled image size. For example, minWidth 50,
     * imageWidth 300 and scaleX 2 give 150.
     */
    public float getMinScaleX() {
        return Math.max(minWidth, imageWidth / scaleX);
    }

    public float getMinScaleY() {
        return Math.max(minHeight, imageHeight / scaleY);
    }

    /**
     * Takes the smaller of the maximum size and the scaled view size. For example, maxWidth 800,
     * viewWidth 1000 and scaleX 2 give 500.
     */
    public float getMaxWidth() {
        return Math.min(maxWidth, viewWidth / scaleX);
    }

    public float getMaxHeight() {
        return Math.min(maxHeight, viewHeight / scaleY);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Also replaces the scale factors that divide the image and view sizes in the bound getters.
     */
    public void setLimits(float maxImgWidth, float maxImgHeight, float scaleX, float scaleY) {
        maxWidth = maxImgWidth;
        maxHeight = maxImgHeight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Overwrites the minimum sizes, and also replaces the image and view sizes stored by
     * setImageSize and setViewSize.
     */
    public void setOptions(CropImageOptions options) {
        this.minWidth = options.asBinder;
        this.minHeight = options.onPostMessage;
        this.imageWidth = options.onRelationshipValidationResult;
        this.imageHeight = options.ICustomTabsCallback$Default;
        this.viewWidth = options.ICustomTabsCallback;
        this.viewHeight = options.onMessageChannelReady;
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
    }

    /**
     * Both sides must be at least 100; a side of exactly 100 counts as large enough.
     */
    public boolean isLargeEnough() {
        return !(cropRect.width() < 100) && !(cropRect.height() < 100);
    }

    /**
     * Oval shapes use a fixed grid of regions and ignore targetRadius. Other shapes use distance
     * tests. A null type yields no handler.
     */
    public CropWindowMoveHandler getMoveHandler(float x, float y, float targetRadius, CropImageView.CropShape cropShape) {
        CropWindowMoveHandler.Type type =
                cropShape == CropImageView.CropShape.OVAL
                        ? getOvalType(x, y)
                        : getRectType(x, y, targetRadius);
        return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
    }

    /**
     * Corners are tested first, so a touch near a corner beats the adjoining edges. When either
     * side is under 100, a touch strictly inside goes to CENTER before any edge test. Larger
     * windows test edges first and center last.
     */
    private CropWindowMoveHandler.Type getRectType(float x, float y, float targetRadius) {
        if (isInCornerRange(x, y, cropRect.left, cropRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_LEFT;
        }

        if (isInCornerRange(x, y, cropRect.right, cropRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_RIGHT;
        }

        if (isInCornerRange(x, y, cropRect.left, cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        }

        if (isInCornerRange(x, y, cropRect.right, cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        }

        if (isInsideRect(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
                && isNotLargeEnough()) {
            return CropWindowMoveHandler.Type.CENTER;
        }

        if (isOnHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP;
        }

        if (isOnHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM;
        }

        if (isOnVerticalEdge(x, y, cropRect.left, cropRect.top, cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.LEFT;
        }

        if (isOnVerticalEdge(x, y, cropRect.right, cropRect.top, cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.RIGHT;
        }

        if (isInsideRect(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
                && !isNotLargeEnough()) {
            return CropWindowMoveHandler.Type.CENTER;
        }

        return null;
    }

    /**
     * Splits the box into sixths on each axis: the first sixth, the middle four and the last
     * sixth. For a width of 60 from left 0, x < 10 is the left column, x < 50 the middle and the
     * rest the right. Points outside the box fall into the nearest outer region, so this never
     * returns null.
     */
    private CropWindowMoveHandler.Type getOvalType(float x, float y) {
        float sliceWidth = cropRect.width() / 6;
        float left = cropRect.left;
        float right = cropRect.left + 5 * sliceWidth;

        float sliceHeight = cropRect.height() / 6;
        float top = cropRect.top + sliceHeight;
        float bottom = cropRect.top + 5 * sliceHeight;

        if (x < left + sliceWidth) {
            if (y < top) {
                return CropWindowMoveHandler.Type.TOP_LEFT;
            } else {
                if (y < bottom) {
                    return CropWindowMoveHandler.Type.LEFT;
                } else {
                    return CropWindowMoveHandler.Type.BOTTOM_LEFT;
                }
            }
        } else {
            if (x < right) {
                if (y < top) {
                    return CropWindowMoveHandler.Type.TOP;
                } else {
                    if (y < bottom) {
                        return CropWindowMoveHandler.Type.CENTER;
                    } else {
                        return CropWindowMoveHandler.Type.BOTTOM;
                    }
                }
            } else {
                if (y < top) {
                    return CropWindowMoveHandler.Type.TOP_RIGHT;
                } else {
                    if (y < bottom) {
                        return CropWindowMoveHandler.Type.RIGHT;
                    } else {
                        return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
                    }
                }
            }
        }
    }

    /**
     * Square test, not a circle: each axis must be within targetRadius, inclusive.
     */
    private static boolean isInCornerRange(
            float x, float y, float cornerX, float cornerY, float targetRadius) {
        return Math.abs(x - cornerX) <= targetRadius && Math.abs(y - cornerY) <= targetRadius;
    }

    /**
     * The ends are excluded, so a point at a corner reaches this only when the corner test failed.
     */
    private static boolean isOnHorizontalEdge(
            float x, float y, float left, float right, float edgeY, float targetRadius) {
        return x > left && x < right && Math.abs(y - edgeY) <= targetRadius;
    }

    private static boolean isOnVerticalEdge(
            float x, float y, float edgeX, float top, float bottom, float targetRadius) {
        return Math.abs(x - edgeX) <= targetRadius && y > top && y < bottom;
    }

    private boolean isNotLargeEnough() {
        return !isLargeEnough();
    }

    /**
     * Strict comparisons, so a point exactly on a border is not inside.
     */
    private static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        return x > left && x < right && y > top && y < bottom;
    }
}
