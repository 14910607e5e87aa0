package o;

/**
 * Runs a block on a scheduler.
 */
public final class BlockRunner {

    public static final void run(Invokable<UnitValue> block) {
        ParameterChecks.checkNotNull(block, "block");
        // This returns before the block runs; the caller gets no result, no error and no handle to
        // cancel.
        DeferredTask.fromCallable(() -> invokeBlock(block)).subscribeOn(TaskSchedulers.background()).subscribe();

    }

    private static final UnitValue invokeBlock(Invokable $block) {
        ParameterChecks.checkNotNull($block, "$block");
        $block.invoke();
        // Returning the unit value lets a block with no result be used as a callable.
        return UnitValue.INSTANCE;
    }
}
