package fonts;

/** Holds a result of type T (base of BaseResultHolder). */
public abstract class ResultHolder<T> {
}
