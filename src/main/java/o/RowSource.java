package o;

/** What o.PixelRowBuffer's rows are filled from (handed to RowFiller.fillRow; no member is called). */
public interface RowSource {
}
