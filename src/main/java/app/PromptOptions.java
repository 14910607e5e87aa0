/*
 * Holds the look of a prompt: primary and secondary text, colors, sizes, typefaces, ratio, alpha
 * and padding. Fluent setters return the same instance and drop out-of-range or null input,
 * keeping the current value. Colors and sizes can be given as literal values or as resource ids;
 * the getters resolve them against a Context, preferring the resource. bind fills the fields from
 * a definition whose content has exactly two elements, plus theme colors for title and icon.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;

public class PromptOptions {
    /**
     * Keeps whatever definition bind last received, null included.
     */
    public PromptDefinition adOverlayBuilder;
    public float alpha = 0.54f;
    /**
     * A resource id of -1 means none; the getter then returns the literal Integer, which stays
     * null until a setter or bind fills it.
     */
    public Integer backgroundColor = null;
    public int backgroundColorRes = -1;
    public Typeface boldTypeface;
    public Integer buttonColor = null;
    public int buttonColorRes = -1;
    public boolean cancelable = false;
    public int height = 44;
    public Integer iconColor = null;
    public int iconColorRes = -1;
    public float lineSpacingMultiplier = 0.96f;
    public android.graphics.Rect padding;
    public float ratio = 1.0f;
    public CharSequence secondaryText = "";
    public Integer textColor = null;
    public int textColorRes = -1;
    public int textSize = 20;
    public int textSizeRes = -1;
    public Integer titleColor = null;
    public int titleColorRes = -1;
    public CharSequence text = "";
    public Typeface typeface;
    public int verticalPadding = 18;
    public int verticalPaddingRes = -1;
    public boolean visible = true;

    /**
     * A null rect becomes a zero Rect, so padding is never null after this constructor.
     */
    public PromptOptions(android.graphics.Rect rect, CharSequence charSequence, CharSequence charSequence2) {
        this(charSequence, charSequence2);
        if (rect == null) {
            this.padding = new android.graphics.Rect(0, 0, 0, 0);
        } else {
            this.padding = rect;
        }
    }

    /**
     * With a null primary text the secondary text is ignored and keeps its default empty value.
     */
    public PromptOptions(CharSequence charSequence, CharSequence charSequence2) {
        if (charSequence == null) {
            this.text = "";
        } else {
            this.text = charSequence;
            this.secondaryText = charSequence2;
        }
    }

    /**
     * Used as font-loader callbacks in bind; a null typeface leaves the current one in place.
     */
    private void applyBoldTypeface(Typeface typeface2) {
        if (typeface2 != null) {
            setBoldTypeface(typeface2);
        }
    }

    private void applyTypeface(Typeface typeface2) {
        if (typeface2 != null) {
            setTypeface(typeface2);
        }
    }

    public static PromptOptions create(android.graphics.Rect rect, CharSequence charSequence, CharSequence charSequence2) {
        return new PromptOptions(rect, charSequence, charSequence2);
    }

    /**
     * A resource id wins over the literal value: with i = -1 the literal num, possibly null, is
     * returned unchanged.
     */
    public static Integer resolveColor(Context context, Integer num, int i) {
        return i != -1 ? Integer.valueOf(ContextCompat.getColor(context, i)) : num;
    }

    /**
     * A dimension resource is read in pixels; otherwise the plain value is converted with
     * UnitConverter.toPixels.
     */
    public static int resolveDimension(Context context, int i, int i2) {
        return i2 != -1 ? context.getResources().getDimensionPixelSize(i2) : UnitConverter.toPixels(context, i);
    }

    /**
     * Values outside 0 to 1 are silently dropped, so 1.5 leaves alpha at its current value.
     */
    public PromptOptions setAlpha(float f) {
        if (f >= 0.0f && f <= 1.0f) {
            this.alpha = f;
        }
        return this;
    }

    public PromptOptions setBackgroundColor(int i) {
        this.backgroundColor = Integer.valueOf(i);
        return this;
    }

    public PromptOptions setBoldTypeface(Typeface typeface2) {
        if (typeface2 == null) {
            return this;
        }
        this.boldTypeface = typeface2;
        return this;
    }

    public PromptOptions setButtonColor(int i) {
        this.buttonColor = Integer.valueOf(i);
        return this;
    }

    public PromptOptions setHeight(int i) {
        this.height = i;
        return this;
    }

    public PromptOptions setIconColor(int i) {
        this.iconColor = Integer.valueOf(i);
        return this;
    }

    public PromptOptions setRatio(float f) {
        if (f >= 0.0f && f <= 1.0f) {
            this.ratio = f;
        }
        return this;
    }

    /**
     * Negative sizes are ignored; zero is accepted.
     */
    public PromptOptions setTextSize(int i) {
        if (i < 0) {
            return this;
        }
        this.textSize = i;
        return this;
    }

    public PromptOptions setTitleColor(int i) {
        this.titleColor = Integer.valueOf(i);
        return this;
    }

    public PromptOptions setTypeface(Typeface typeface2) {
        if (typeface2 == null) {
            return this;
        }
        this.typeface = typeface2;
        return this;
    }

    public PromptOptions setVerticalPadding(int i) {
        if (i < 0) {
            return this;
        }
        this.verticalPadding = i;
        return this;
    }

    /**
     * Returns this same instance, not a copy, so later setter calls still change it.
     */
    public PromptOptions build() {
        return this;
    }

    /**
     * Runs the task at once, on the calling thread.
     */
    public void execute(Runnable runnable) {
        runnable.run();
    }

    public Integer getBackgroundColor(Context context) {
        return resolveColor(context, this.backgroundColor, this.backgroundColorRes);
    }

    public Integer getButtonColor(Context context) {
        return resolveColor(context, this.buttonColor, this.buttonColorRes);
    }

    public Integer getIconColor(Context context) {
        return resolveColor(context, this.iconColor, this.iconColorRes);
    }

    /**
     * Each call with no padding set returns a new zero Rect; a stored Rect is returned itself, so
     * changes to it change these options.
     */
    public android.graphics.Rect getPadding() {
        android.graphics.Rect rect = this.padding;
        return rect == null ? new android.graphics.Rect(0, 0, 0, 0) : rect;
    }

    public int getTextSize(Context context) {
        return resolveDimension(context, this.textSize, this.textSizeRes);
    }

    public Integer getTextColor(Context context) {
        return resolveColor(context, this.textColor, this.textColorRes);
    }

    public Integer getTitleColor(Context context) {
        return resolveColor(context, this.titleColor, this.titleColorRes);
    }

    public int getVerticalPadding(Context context) {
        return resolveDimension(context, this.verticalPadding, this.verticalPaddingRes);
    }

    /**
     * A null definition clears adOverlayBuilder and changes nothing else.
     */
    public PromptOptions bind(PromptDefinition definition, Activity activity) {
        this.adOverlayBuilder = definition;
        // Element styling applies only when there are exactly two elements; the first styles the
        // primary text, the second the secondary text.
        if (!(definition == null || definition.content.elements.size() != 2)) {
            PromptElement element = definition.content.elements.get(0);
            // The type check is case-sensitive, so only "TEXT" counts.
            if (element.type.equals("TEXT")) {
                this.text = TextFormatter.format(element.style.text, element.arguments);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which aborts bind part-way.
                if (TextChecks.hasText(element.style.color)) {
                    setBackgroundColor(Color.parseColor(element.style.color));
                }
                // A nine-character "#AARRGGBB" color carries its own alpha channel
                if (TextChecks.hasText(element.style.color) && element.style.color.length() == 9) {
                    // Example: "#80FF0000" gives substring "80", which is 128, and 128 / 255 is
                    // about 0.502 for ratio.
                    setRatio(((float) Integer.parseInt(element.style.color.substring(1, 3), 16)) * 1.0f / 255.0f);
                }
                // A font size of 0 keeps the current default.
                if (element.style.fontSize.intValue() != 0) {
                    setTextSize(element.style.fontSize.intValue());
                }
                FontRequestSpec fontSpec = new FontRequestSpec(element.style);
                if (fontSpec.hasFont()) {
                    FontLoader.load(activity, fontSpec, typeface -> applyTypeface(typeface));
                }
            }
            PromptElement secondElement = definition.content.elements.get(1);
            if (secondElement.type.equals("TEXT")) {
                this.secondaryText = TextFormatter.format(secondElement.style.text, secondElement.arguments);
                if (TextChecks.hasText(secondElement.style.color)) {
                    setButtonColor(Color.parseColor(secondElement.style.color));
                }
                if (TextChecks.hasText(secondElement.style.color) && secondElement.style.color.length() == 9) {
                    // Same alpha-byte math as for the first element, but stored in alpha instead
                    // of ratio.
                    setAlpha(((float) Integer.parseInt(secondElement.style.color.substring(1, 3), 16)) * 1.0f / 255.0f);
                }
                if (secondElement.style.fontSize.intValue() != 0) {
                    // The second element's font size sets vertical padding, not text size;
                    // negative values are dropped by the setter.
                    setVerticalPadding(secondElement.style.fontSize.intValue());
                }
                FontRequestSpec secondFontSpec = new FontRequestSpec(secondElement.style);
                if (secondFontSpec.hasFont()) {
                    FontLoader.load(activity, secondFontSpec, typeface -> applyBoldTypeface(typeface));
                }
            }
        }
        // Theme colors apply whenever a definition is given, whatever the element count.
        if (definition != null && TextChecks.hasText(definition.content.theme.titleColor)) {
            setTitleColor(Color.parseColor(definition.content.theme.titleColor));
        }
        if (definition != null && TextChecks.hasText(definition.content.theme.iconColor)) {
            setIconColor(Color.parseColor(definition.content.theme.iconColor));
        }
        return this;
    }
}
