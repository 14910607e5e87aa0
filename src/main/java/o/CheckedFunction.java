package o;

/** Function of one value that may throw (o/LookupAction). */
public interface CheckedFunction {
    Object apply(Object obj) throws Exception;
}
