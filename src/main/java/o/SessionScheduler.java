package o;

/** The scheduler of a session that a transport opened (o.BaseTransport). */
public interface SessionScheduler {
}
