/*
 * Keeps pixel rows in one int array at 1080 ints per row; init sizes it for a row count, then fill
 * records where each row starts and has the filler write it.
 */
package o;

final class PixelRowBuffer
{

    int lineOffsets[];
    private int format;
    int pixels[];

    static void init(PixelRowBuffer buffer, int i, int height)
    {
        buffer.format = i;
        buffer.pixels = new int[height * 1080];
        buffer.lineOffsets = new int[height];
    }

    static void fill(PixelRowBuffer buffer, RowSource rowSource, RowFiller rowFiller)
    {
        int i = buffer.lineOffsets.length;
        int k = 0;
        for (int j = 0; j < i; j++) {
            // Row j starts at j times 1080, so row 2 starts at index 2160.
            buffer.lineOffsets[j] = k;
            rowFiller.fillRow(buffer.format, buffer.pixels, k, rowSource);
            k += 1080;
        }
    }

}
