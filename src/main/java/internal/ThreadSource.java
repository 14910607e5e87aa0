package internal;

/** Something that runs on one thread and names it (internal.ThreadProvider). */
public abstract class ThreadSource {
    protected abstract Thread getThread();
}
