package o;

/** What o.PixelRowBuffer's rows are filled from (handed to keys.fillRow; no member is called). */
public interface validateValue {
}
