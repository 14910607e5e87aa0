package o;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** Runs a task off the calling thread, on RxJava's io scheduler; its failure is logged and dropped. */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static void runInBackground(Callable<?> task) {
        Completable.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(() -> { }, common.ErrorLogger::logException);
    }
}
