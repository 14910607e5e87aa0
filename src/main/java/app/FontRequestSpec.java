package app;

/** The font an app.PromptElement's style names (its family), which app.FontLoader loads. */
public class FontRequestSpec {
    public final String family;

    public FontRequestSpec(PromptElement.Style style) {
        this.family = style.fontFamily;
    }

    public boolean hasFont() {
        return TextChecks.hasText(family);
    }
}
