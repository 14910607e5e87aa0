package o;

/** Loads a value by key (o/LookupAction). */
public interface KeyedSource {
    Object load(String key) throws Exception;
}
