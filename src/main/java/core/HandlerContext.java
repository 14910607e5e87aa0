package core;

/** The context a Callbacks.Handler handles a target in. */
public interface HandlerContext {
}
