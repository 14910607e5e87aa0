package o;

/** What o.setDefaultShowAsAction is built with and reads the verification's variant from (its one call). */
public interface scheduleDrawable {
    String getVariant();
}
