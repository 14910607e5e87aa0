package o;

/** Final state that a StatePairProvider or TlsAuthentication reports (o/StatePairProvider, o/TlsAuthentication). */
public interface FinalState {
}
