package o;

/** The time source behind o.Clock's default instance. */
public final class TransitionKt$addListener$5 {
    private TransitionKt$addListener$5() {
    }

    public static long nanoTime() {
        return System.nanoTime();
    }
}
