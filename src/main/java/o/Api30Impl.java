package o;

public interface Api30Impl {
    /**
     * Takes no arguments and returns nothing.
     */
    void onComplete();
}
