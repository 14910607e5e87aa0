/*
 * Sorts throwables into non-fatal and fatal; nonFatalOrThrow passes a non-fatal one back and
 * rethrows a fatal one unchanged.
 */
package o;

public final class NonFatal {
    public static final boolean isNonFatal(Throwable t) {
        // Virtual machine errors, ThreadDeath, InterruptedException and linkage errors count as
        // fatal; anything else is non-fatal.
        return !(t instanceof VirtualMachineError) && !(t instanceof ThreadDeath) && !(t instanceof InterruptedException) && !(t instanceof LinkageError);
    }

    public static final Throwable nonFatalOrThrow(Throwable th) {
        if (isNonFatal(th)) {
            return th;
        }
        // sneakyThrow never returns; the RuntimeException return type only lets this line be
        // written as a throw.
        throw sneakyThrow(th);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
