package o;

/** Listener for memory callbacks (o/MemoryCallbacks, which also implements ComponentCallbacks2). */
public interface MemoryCallbackListener {
}
