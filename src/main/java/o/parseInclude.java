package o;

public interface parseInclude {
    /**
     * Receives an elapsed time in milliseconds.
     */
    void Instrument(long elapsedMs);
}
