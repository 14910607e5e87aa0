package o;

/** A block of bytes read from an o.DataSource. */
public interface DataBlock {
}
