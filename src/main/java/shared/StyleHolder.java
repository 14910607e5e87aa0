/*
 * Holds one mutable ViewStyle, which starts as a style built from null.
 */
package shared;

public final class StyleHolder {
    public ViewStyle<StyleAttributes> style = new ViewStyle<>(null);
}
