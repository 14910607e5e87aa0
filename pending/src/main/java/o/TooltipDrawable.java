/*
 * Draws a tooltip: a filled, stroked shape with an arrow edge and one line of text centered in its
 * bounds, scaled and faded for an enter animation. Instances come only from create, which builds
 * the drawable and then runs init to read style attributes. attachToView records the anchor's
 * screen x and visible window frame and refreshes them on every layout change. getXOffset turns
 * these into a horizontal shift that draw applies to the whole drawing, while getArrowShape
 * offsets the arrow by the opposite amount. Bounds changes rebuild the arrow shape.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class TooltipDrawable extends ShapedDrawable implements TextHelper.Delegate {
    /**
     * Screen x of the attached view's left edge; it stays 0 until attachToView runs.
     */
    private int anchorX;
    private final Context context;
    /**
     * Reused by getTextVerticalCenter on each call instead of allocating new metrics.
     */
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int leftAnchor, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
            TooltipDrawable.this.updateAnchor(view);
        }
    };
    private int margin;
    private int minHeight;
    private int minWidth;
    /**
     * Vertical scale pivot as a fraction of the bounds height from the top. 0.5 is the center, and
     * setEnterProgress moves it to 1.2, below the bottom edge.
     */
    private float pivotYFraction = 0.5f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private final TextHelper textDrawableHelper = new TextHelper(this);
    private float alpha = 1.0f;
    private CharSequence text;
    private int arrowSize;
    private int padding;
    private final Rect windowFrame = new Rect();

    public static TooltipDrawable create(Context context2, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TooltipDrawable tooltip = new TooltipDrawable(context2, attrs, defStyleAttr, defStyleRes);
        tooltip.init(attrs, defStyleAttr, defStyleRes);
        return tooltip;
    }

    private TooltipDrawable(Context context2, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context2, attrs, defStyleAttr, defStyleRes);
        this.context = context2;
        this.textDrawableHelper.getTextPaint().density = context2.getResources().getDisplayMetrics().density;
        // Centered alignment pairs with drawText passing bounds.centerX() as the x position.
        this.textDrawableHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = ThemeAttributes.obtainStyledAttributes(this.context, attrs, MaterialR.styleable.Tooltip, defStyleAttr, defStyleRes);
        // arrowSize must be read before getArrowShape runs on the next line, because both the
        // arrow and its offset limit are built from it.
        this.arrowSize = this.context.getResources().getDimensionPixelSize(MaterialR.dimen.mtrl_tooltip_arrowSize);
        setShapeAppearanceModel(getShapeModel().toBuilder().setEdge(getArrowShape()).build());
        setText(attributes.getText(MaterialR.styleable.Tooltip_android_text));
        TextStyle textAppearance = StyledResources.getTextStyle(this.context, attributes, MaterialR.styleable.Tooltip_android_textAppearance);
        // The text color attribute overrides the appearance's color only when both the appearance
        // and the attribute exist.
        if (textAppearance != null && attributes.hasValue(MaterialR.styleable.Tooltip_android_textColor)) {
            textAppearance.setTextColor(StyledResources.getColorStateList(this.context, attributes, MaterialR.styleable.Tooltip_android_textColor));
        }
        setTextAppearance(textAppearance);
        int themeOnBackground = ThemeColors.resolveColor(this.context, MaterialR.attr.colorOnBackground, TooltipDrawable.class.getCanonicalName());
        // Default fill when no backgroundTint is set: colorBackground at alpha 229 and
        // colorOnBackground at alpha 153, combined by ThemeColors.overlay.
        int backgroundColor = ThemeColors.overlay(ColorUtils.setAlphaComponent(ThemeColors.resolveColor(this.context, android.R.attr.colorBackground, TooltipDrawable.class.getCanonicalName()), 229), ColorUtils.setAlphaComponent(themeOnBackground, 153));
        setFillColor(ColorStateList.valueOf(attributes.getColor(MaterialR.styleable.Tooltip_backgroundTint, backgroundColor)));
        setStrokeColor(ColorStateList.valueOf(ThemeColors.resolveColor(this.context, MaterialR.attr.colorSurface, TooltipDrawable.class.getCanonicalName())));
        this.padding = attributes.getDimensionPixelSize(MaterialR.styleable.Tooltip_android_padding, 0);
        this.minWidth = attributes.getDimensionPixelSize(MaterialR.styleable.Tooltip_android_minWidth, 0);
        this.minHeight = attributes.getDimensionPixelSize(MaterialR.styleable.Tooltip_android_minHeight, 0);
        this.margin = attributes.getDimensionPixelSize(MaterialR.styleable.Tooltip_android_layout_margin, 0);
        attributes.recycle();
    }

    public void setText(CharSequence text2) {
        // TextUtils.equals treats two nulls as equal, so setting the same text again does nothing.
        // A change marks the cached width dirty so getTextWidth measures again.
        if (!TextUtils.equals(this.text, text2)) {
            this.text = text2;
            this.textDrawableHelper.setTextWidthDirty(true);
            invalidateSelf();
        }
    }

    public void setTextAppearance(TextStyle textAppearance) {
        this.textDrawableHelper.setTextStyle(textAppearance, this.context);
    }

    public void setEnterProgress(float progress) {
        // Scale equals progress, so 0 collapses the drawing and 1 shows it at full size. The alpha
        // computed here reaches only the text paint, and only when a text style is set.
        this.pivotYFraction = 1.2f;
        this.scaleX = progress;
        this.scaleY = progress;
        this.alpha = AnimationMath.lerp(0.0f, 1.0f, 0.19f, 1.0f, progress);
        invalidateSelf();
    }

    public void attachToView(View view) {
        // A null view is ignored. The anchor is read now and again on each layout change;
        // detachFromView must get the same view to stop the updates.
        if (view != null) {
            updateAnchor(view);
            view.addOnLayoutChangeListener(this.layoutChangeListener);
        }
    }

    public void detachFromView(View view) {
        if (view != null) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // Example: padding 8 and text width 50 give 66, raised to minWidth if that is larger, say
        // 80. Padding is not added to the height.
        return (int) Math.max((float) (this.padding * 2) + getTextWidth(), (float) this.minWidth);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.max(this.textDrawableHelper.getTextPaint().getTextSize(), (float) this.minHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        float translateX = getXOffset();
        // Moves the drawing up by arrowSize·√2 − arrowSize; an arrowSize of 10 gives about 4.14
        // pixels.
        float translateY = (float) (-((this.arrowSize * Math.sqrt(2.0d)) - ((double) this.arrowSize)));
        // Scaling is applied before translating, so the x and y offsets are in scaled coordinates.
        // The pivot is the horizontal center and pivotYFraction of the height.
        canvas.scale(this.scaleX, this.scaleY, ((float) getBounds().left) + (((float) getBounds().width()) * 0.5f), ((float) getBounds().top) + (((float) getBounds().height()) * this.pivotYFraction));
        canvas.translate(translateX, translateY);
        super.draw(canvas);
        drawText(canvas);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The arrow's offset depends on the bounds edges and its clamp on the bounds width, so the
        // edge shape is rebuilt for every new bounds.
        setShapeAppearanceModel(getShapeModel().toBuilder().setEdge(getArrowShape()).build());
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    @Override
    public void onTextSizeChange() {
        invalidateSelf();
    }

    private void updateAnchor(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        this.anchorX = loc[0];
        view.getWindowVisibleDisplayFrame(this.windowFrame);
    }

    // Horizontal shift that keeps the tooltip inside the visible window frame
    private float getXOffset() {
        // Example: frame right 1080, bounds right 300, anchorX 800 and margin 16 give 1080 − 300 −
        // 800 − 16 = −36, a shift of 36 to the left. The right side is checked first, so it wins
        // if both sides overflow.
        if (this.windowFrame.right - getBounds().right - this.anchorX - this.margin < 0) {
            return (float) ((this.windowFrame.right - getBounds().right) - this.anchorX) - ((float) this.margin);
        }
        // Example: frame left 0, bounds left 0, anchorX −20 and margin 16 give 0 − 0 + 20 + 16 =
        // 36, a shift of 36 to the right.
        if (this.windowFrame.left - getBounds().left - this.anchorX + this.margin > 0) {
            return (float) ((this.windowFrame.left - getBounds().left) - this.anchorX) + ((float) this.margin);
        }
        return 0.0f;
    }

    private EdgeShape getArrowShape() {
        float arrowOffset = -getXOffset();
        // Half of the width left after subtracting arrowSize·√2. Width 200 and arrowSize 10 give
        // about 92.9, so a shift of −36 gives an arrow offset of 36, while a shift of −150 is
        // clamped to 92.9.
        float maxArrowOffset = ((float) (((double) getBounds().width()) - (((double) this.arrowSize) * Math.sqrt(2.0d)))) / 2.0f;
        return new OffsetEdgeShape(new ArrowEdgeShape(this.arrowSize), Math.min(Math.max(arrowOffset, -maxArrowOffset), maxArrowOffset));
    }

    private void drawText(Canvas canvas) {
        // Null text draws nothing.
        if (this.text != null) {
            Rect bounds = getBounds();
            int textCenterY = (int) getTextCenterY(bounds);
            // Without a text style the paint keeps its current state and alpha, so the fade from
            // setEnterProgress does not reach the text.
            if (!(this.textDrawableHelper.getTextStyle() == null)) {
                this.textDrawableHelper.getTextPaint().drawableState = getState();
                this.textDrawableHelper.updateTextPaint(this.context);
                this.textDrawableHelper.getTextPaint().setAlpha((int) (this.alpha * 255.0f));
            }
            canvas.drawText(this.text, 0, this.text.length(), (float) bounds.centerX(), (float) textCenterY, this.textDrawableHelper.getTextPaint());
        }
    }

    private float getTextWidth() {
        // Null text measures zero, so getIntrinsicWidth falls back to padding or minWidth.
        if (this.text == null) {
            return 0.0f;
        }
        return this.textDrawableHelper.getTextWidth(this.text.toString());
    }

    private float getTextCenterY(Rect bounds) {
        return (float) bounds.centerY() - getTextVerticalCenter();
    }

    private float getTextVerticalCenter() {
        this.textDrawableHelper.getTextPaint().getFontMetrics(this.fontMetrics);
        // Ascent is negative and descent positive, so this is the baseline-relative middle of the
        // glyphs. Ascent −30 and descent 8 give −11, and a bounds center of 50 puts the baseline
        // at 61.
        return (this.fontMetrics.descent + this.fontMetrics.ascent) / 2.0f;
    }
}
