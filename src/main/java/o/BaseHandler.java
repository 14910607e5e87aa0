package o;

/** Base class of TintListBase (o/TintListBase). */
public abstract class BaseHandler {
}
