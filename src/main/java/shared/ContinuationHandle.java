package shared;

/** The continuation a suspended collect resumes (written from its callers; they call none of its members). */
public interface ContinuationHandle<T> {
}
