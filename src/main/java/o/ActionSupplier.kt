/*
 * Supplies shared RxJava single, computation and io schedulers, each created once, when the object
 * is first accessed, by passing a Callable to RxJavaPlugins' init hook. The public accessors pass
 * the stored scheduler through the matching on-hook every time, so a handler installed in
 * RxJavaPlugins can replace what callers receive. Each Callable reads its scheduler from a nested
 * holder object, so the scheduler is built only when that holder is first touched. Here that
 * happens during the init-hook call.
 */
package o

import io.reactivex.Scheduler as TaskScheduler
import io.reactivex.internal.schedulers.ComputationScheduler as ComputationTaskScheduler
import io.reactivex.internal.schedulers.IoScheduler as IoTaskScheduler
import io.reactivex.internal.schedulers.NewThreadScheduler as NewThreadTaskScheduler
import io.reactivex.internal.schedulers.SingleScheduler as SingleTaskScheduler
import io.reactivex.internal.schedulers.TrampolineScheduler as TrampolineTaskScheduler
import io.reactivex.plugins.RxJavaPlugins as TaskSchedulerHooks
import java.util.concurrent.Callable

public object ActionSupplier {

    /**
     * Property initializers run in declaration order. The init hook receives the Callable rather
     * than a scheduler, so an installed init handler can supply its own scheduler instead of
     * calling it.
     */
    private val FIRST: TaskScheduler = TaskSchedulerHooks.initSingleScheduler(FirstCallable())
    private val SECOND: TaskScheduler = TaskSchedulerHooks.initComputationScheduler(SecondCallable())
    private val THIRD: TaskScheduler = TaskSchedulerHooks.initIoScheduler(ThirdCallable())


    /**
     * Calls the hook on each use rather than returning FIRST directly, so a handler set after
     * startup still takes effect.
     */
    @JvmStatic
    public fun single(): TaskScheduler =
        TaskSchedulerHooks.onSingleScheduler(FIRST)

    @JvmStatic
    public fun io(): TaskScheduler =
        TaskSchedulerHooks.onIoScheduler(THIRD)

    @JvmStatic
    public fun computation(): TaskScheduler =
        TaskSchedulerHooks.onComputationScheduler(SECOND)



    private class FirstCallable : Callable<TaskScheduler> {
        companion object {
            @JvmStatic
            fun scheduler(): TaskScheduler = HolderFifth.INSTANCE
        }

        // Reading the holder here is what first builds the SingleScheduler.
        override fun call(): TaskScheduler = scheduler()

        private object HolderFifth {
            @JvmField
            val INSTANCE: TaskScheduler = SingleTaskScheduler()
        }
    }

    private class SecondCallable : Callable<TaskScheduler> {
        companion object {
            @JvmStatic
            fun scheduler(): TaskScheduler = HolderSecond.INSTANCE
        }

        override fun call(): TaskScheduler = scheduler()

        private object HolderSecond {
            @JvmField
            val INSTANCE: TaskScheduler = ComputationTaskScheduler()
        }
    }

    private class ThirdCallable : Callable<TaskScheduler> {
        companion object {
            @JvmStatic
            fun scheduler(): TaskScheduler = HolderThird.INSTANCE
        }

        override fun call(): TaskScheduler = scheduler()

        private object HolderThird {
            @JvmField
            val INSTANCE: TaskScheduler = IoTaskScheduler()
        }
    }

    /**
     * Runs after FIRST, SECOND and THIRD are assigned, because Kotlin runs object initializers and
     * init blocks in textual order.
     */
    init {
        TrampolineTaskScheduler.instance()
        TaskSchedulerHooks.initNewThreadScheduler(FourthCallable())
    }

    private class FourthCallable : Callable<TaskScheduler> {
        companion object {
            @JvmStatic
            fun scheduler(): TaskScheduler = HolderFourth.INSTANCE
        }

        override fun call(): TaskScheduler = scheduler()

        private object HolderFourth {
            @JvmField
            val INSTANCE: TaskScheduler = NewThreadTaskScheduler()
        }
    }
}
