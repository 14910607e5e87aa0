package o;

/**
 * Mutable holder that pairs a frame with the converter mapping it to Output.
 */
public final class OverflowLayoutParams {

    public Frame frame;
    public Converter<? super Frame, Output> converter;
}
