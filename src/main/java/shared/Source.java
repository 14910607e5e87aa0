/*
 * Emission logic that is handed a SourceEmitter on subscribe and may throw any Exception.
 */
package shared;

public interface Source<T> {
    void subscribe(SourceEmitter<T> emitter) throws Exception;
}
