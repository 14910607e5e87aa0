package o;

/** Consumer of one value that may throw (o/StateConsumer). */
public interface ThrowingConsumer {
    void accept(Object obj) throws Exception;
}
