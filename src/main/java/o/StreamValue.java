package o;

/** Value of one stream key that a PropertyCollector collects (o/PropertyCollector). */
public interface StreamValue {
}
