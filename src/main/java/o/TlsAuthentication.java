package o;

/**
 * Interface with one accessor that returns a FinalState.
 */
public interface TlsAuthentication {
    FinalState getState();
}
