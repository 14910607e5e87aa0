package o;

/** What o.CommitListenerLambda accepts. */
public interface ContentEmitter {
}
