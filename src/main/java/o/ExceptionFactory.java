/*
 * Builds IllegalArgumentException and IllegalStateException instances that carry a message and a
 * cause. The factory returns them without throwing, so the caller decides where to throw.
 */
package o;

public class ExceptionFactory
{

    ExceptionFactory()
    {
    }

    static IllegalArgumentException illegalArgument(String s,Throwable cause) {
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(s, cause);
        return illegalArgumentException;
    }

    public static IllegalStateException illegalState(String s,Throwable cause) {
        IllegalStateException illegalStateException = new IllegalStateException(s, cause);
        return illegalStateException;
    }
}
