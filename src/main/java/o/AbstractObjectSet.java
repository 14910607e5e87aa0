package o;

/** The base that o.ObjectSet$Api23Impl extends; it declares nothing of its own. */
public abstract class AbstractObjectSet {
}
