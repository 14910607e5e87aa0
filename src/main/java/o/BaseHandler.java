package o;

/** Base class of CallbackDispatcher (o/CallbackDispatcher). */
public abstract class BaseHandler {
}
