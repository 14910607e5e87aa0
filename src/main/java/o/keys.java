package o;

/** Fills one 1080-int row of o.PixelRowBuffer's pixels, by its format, from a validateValue. */
public interface keys {
    void fillRow(int format, int[] pixels, int offset, validateValue source);
}
