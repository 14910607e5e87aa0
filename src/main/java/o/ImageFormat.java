package o;

/** The image format that o.ImageFormatProvider names. */
public interface ImageFormat {
}
