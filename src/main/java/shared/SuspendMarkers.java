package shared;

/** The marker a suspending block returns when it suspended: Kotlin's COROUTINE_SUSPENDED. */
public final class SuspendMarkers {
    private SuspendMarkers() {
    }

    public static Object suspended() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
