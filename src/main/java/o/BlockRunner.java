/*
 * Runs a Kotlin block once on the RxJava io scheduler without waiting for it. fromCallable wraps
 * invokeBlock, subscribeOn moves the call off the caller's thread, and subscribe starts it with no
 * result handler.
 */
package o;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a block on a scheduler.
 */
public final class BlockRunner {

    public static final void run(kotlin.jvm.functions.Function0<Unit> block) {
        Intrinsics.checkNotNull(block, "block");
        io.reactivex.Observable.fromCallable(() -> invokeBlock(block)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();

    }

    private static final Unit invokeBlock(kotlin.jvm.functions.Function0 $block) {
        Intrinsics.checkNotNull($block, "$block");
        $block.invoke();
        return Unit.INSTANCE;
    }
}
