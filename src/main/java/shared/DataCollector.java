package shared;

/** Receives the values of a flow (written from its callers; they call none of its members). */
public interface DataCollector<T> {
}
