/*
 * Mutable holder pairing a StoryCart frame with a converter that accepts that frame type and
 * yields an Output.
 */
package o;

public final class OverflowLayoutParams {

    public com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart frame;
    public Converter<? super com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart, Output> converter;
}
