/*
 * Adds safe-area insets on top of the padding or margin a React Native view declares. Padding and
 * margin props are recorded per spacing type and flag the node dirty; before layout, or as soon as
 * new local data arrives, the four sides are resolved and the provider's insets for its enabled
 * edges are added. The provider's mode decides whether padding or margin receives the result. When
 * the mode changes, the old mode's declared sides are written back before the new sum is applied.
 */
package o;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ViewProps;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.th3rdwave.safeareacontext.SafeAreaViewEdges;
import com.th3rdwave.safeareacontext.SafeAreaViewMode;

import java.util.AbstractCollection;

public class SafeAreaShadowNode extends LayoutShadowNode {
    /**
     * Latest local data, giving mode, enabled edges and pixel insets; while null, applyInsets does
     * nothing.
     */
    private SafeAreaLocalData safeAreaProvider;
    /**
     * Declared values indexed by the spacing type each prop maps to, not by prop position; NaN
     * means unset.
     */
    private float[] margins;
    private float[] paddings;
    /**
     * Set by the prop setters so the next onBeforeLayout recomputes; cleared whenever applyInsets
     * runs.
     */
    private boolean dirty;

    public SafeAreaShadowNode() {
        this.dirty = false;
        this.paddings = new float[ViewProps.PADDING_MARGIN_SPACING_TYPES.length];
        this.margins = new float[ViewProps.PADDING_MARGIN_SPACING_TYPES.length];
        for (int i = 0; i < ViewProps.PADDING_MARGIN_SPACING_TYPES.length; ++i) {
            // NaN rather than zero, so applyInsets can tell an explicit 0 from a value that was
            // never set.
            this.paddings[i] = Float.NaN;
            this.margins[i] = Float.NaN;
        }
    }

    private void applyInsets() {
        if (this.safeAreaProvider == null) {
            return;
        }
        final float[] array = (this.safeAreaProvider.getMode() == SafeAreaViewMode.PADDING) ? this.paddings : this.margins;
        // Spacing indices: 0 left, 1 top, 2 right, 3 bottom, 6 horizontal, 7 vertical, 8 all
        float top = 0.0f;
        float right = 0.0f;
        float bottom = 0.0f;
        float left = 0.0f;

        // More specific values are checked later and overwrite broader ones: all, then
        // vertical/horizontal, then single sides. For padding 10 and paddingTop 4, top is 4 and
        // the other sides are 10.
        if (!Float.isNaN(array[8])) {
            top = right = bottom = left = array[8];
        }
        if (!Float.isNaN(array[7])) {
            top = bottom = array[7];
        }
        if (!Float.isNaN(array[6])) {
            right = left = array[6];
        }
        if (!Float.isNaN(array[1])) {
            top = array[1];
        }
        if (!Float.isNaN(array[2])) {
            right = array[2];
        }
        if (!Float.isNaN(array[3])) {
            bottom = array[3];
        }
        if (!Float.isNaN(array[0])) {
            left = array[0];
        }
        // Declared values are in DIP while the insets are pixels, so both are brought to pixels
        // before adding. Top 10 dp at density 2 with a 24 px inset gives 44 px.
        final float topPx = PixelUtil.toPixelFromDIP(top);
        final float rightPx = PixelUtil.toPixelFromDIP(right);
        final float bottomPx = PixelUtil.toPixelFromDIP(bottom);
        final float leftPx = PixelUtil.toPixelFromDIP(left);
        final AbstractCollection edges = this.safeAreaProvider.getEdges();
        final ScreenInsets insets = this.safeAreaProvider.getInsets();
        // Edges absent from the set add nothing, leaving only the declared value.
        final float insetTop = edges.contains(SafeAreaViewEdges.TOP) ? insets.top : 0.0f;
        final float insetRight = edges.contains(SafeAreaViewEdges.RIGHT) ? insets.right : 0.0f;
        final float insetBottom = edges.contains(SafeAreaViewEdges.BOTTOM) ? insets.bottom : 0.0f;
        final float insetLeft = edges.contains(SafeAreaViewEdges.LEFT) ? insets.left : 0.0f;
        // Written through super so the computed sums replace what the prop setters stored earlier.
        if (this.safeAreaProvider.getMode() == SafeAreaViewMode.PADDING) {
            super.setPadding(1, insetTop + topPx);
            super.setPadding(2, insetRight + rightPx);
            super.setPadding(3, insetBottom + bottomPx);
            super.setPadding(0, insetLeft + leftPx);
        } else {
            super.setMargin(1, insetTop + topPx);
            super.setMargin(2, insetRight + rightPx);
            super.setMargin(3, insetBottom + bottomPx);
            super.setMargin(0, insetLeft + leftPx);
        }
    }

    /**
     * Writes back the declared side values of the given mode, NaN included, so insets added under
     * that mode are removed.
     */
    private void applyStoredInsets(final SafeAreaViewMode safeAreaViewMode) {
        if (safeAreaViewMode == SafeAreaViewMode.PADDING) {
            super.setPadding(1, this.paddings[1]);
            super.setPadding(2, this.paddings[2]);
            super.setPadding(3, this.paddings[3]);
            super.setPadding(0, this.paddings[0]);
        } else {
            super.setMargin(1, this.margins[1]);
            super.setMargin(2, this.margins[2]);
            super.setMargin(3, this.margins[3]);
            super.setMargin(0, this.margins[0]);
        }
    }

    @Override
    public void onBeforeLayout(final NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        // Recomputes only when a padding or margin prop changed since the last application.
        if (this.dirty) {
            this.dirty = false;
            this.applyInsets();
        }
    }

    @Override
    public void setLocalData(final Object o) {
        if (!(o instanceof SafeAreaLocalData)) {
            return;
        }
        final SafeAreaLocalData safeAreaProvider = (SafeAreaLocalData) o;
        final SafeAreaLocalData safeAreaProvider2 = this.safeAreaProvider;
        // On a mode switch the previous target would keep its inset-inflated values, so it is
        // restored first.
        if (safeAreaProvider2 != null && safeAreaProvider2.getMode() != safeAreaProvider.getMode()) {
            this.applyStoredInsets(this.safeAreaProvider.getMode());
        }
        this.safeAreaProvider = safeAreaProvider;
        // Cleared because the insets are applied right away.
        this.dirty = false;
        this.applyInsets();
    }

    @Override
    @ReactPropGroup(names = {"padding", "paddingVertical", "paddingHorizontal", "paddingStart", "paddingEnd", "paddingTop", "paddingBottom", "paddingLeft", "paddingRight"})
    public void setPaddings(final int n, final Dynamic dynamic) {
        // A non-numeric value, such as null when the prop is removed, is stored as NaN and counts
        // as unset; super still receives the original Dynamic.
        this.paddings[ViewProps.PADDING_MARGIN_SPACING_TYPES[n]] = ((dynamic.getType() == ReadableType.Number) ? ((float) dynamic.asDouble()) : Float.NaN);
        super.setPaddings(n, dynamic);
        // The inset sum is deferred to onBeforeLayout, where it overwrites what super just stored.
        this.dirty = true;
    }

    @Override
    @ReactPropGroup(names = {"margin", "marginVertical", "marginHorizontal", "marginStart", "marginEnd", "marginTop", "marginBottom", "marginLeft", "marginRight"})
    public void setMargins(final int n, final Dynamic dynamic) {
        this.margins[ViewProps.PADDING_MARGIN_SPACING_TYPES[n]] = ((dynamic.getType() == ReadableType.Number) ? ((float) dynamic.asDouble()) : Float.NaN);
        super.setMargins(n, dynamic);
        this.dirty = true;
    }
}
