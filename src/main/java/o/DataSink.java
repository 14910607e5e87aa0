package o;

/** The sink o.ObjectWriter writes to; its callers use no member of it. */
public interface DataSink {
}
