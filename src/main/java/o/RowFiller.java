package o;

/** Fills one 1080-int row of o.PixelRowBuffer's pixels, by its format, from a RowSource. */
public interface RowFiller {
    void fillRow(int format, int[] pixels, int offset, RowSource source);
}
