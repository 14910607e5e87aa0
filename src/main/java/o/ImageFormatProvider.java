package o;

/**
 * An interface that provides access to the ImageFormat
 */
public interface ImageFormatProvider {
    /**
     * Returns the format this provider exposes.
     */
    ImageFormat getImageFormat();
}
