package o;

/**
 * Callback that receives a {@link ContentEmitter}.
 */
public interface CommitListenerLambda {

    void accept(ContentEmitter d);
}
