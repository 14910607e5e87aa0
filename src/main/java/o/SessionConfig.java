package o;

/** The configuration of a session that a transport opened (o.BaseTransport). */
public interface SessionConfig {
}
