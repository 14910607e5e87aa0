package o

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler o.KotlinUtils' executeAsync runs its blocks on (the io pool). */
object taskSchedulerProvider {
    fun scheduler(): Scheduler = Schedulers.io()
}

/** The scheduler o.KotlinUtils' subscribeBlock runs its blocks on (the computation pool). */
object schedulerProvider {
    fun scheduler(): Scheduler = Schedulers.computation()
}
