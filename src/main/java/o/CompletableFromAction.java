/*
 * Completes when a given Action runs without throwing, or errors with what it threw. The observer
 * receives an empty disposable before the action runs. If that disposable has been disposed by the
 * time the action ends, completion is dropped and any error goes to RxJavaPlugins.onError instead
 * of the observer.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableFromAction extends Completable {
    final Action action;

    public CompletableFromAction(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            this.action.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            if (disposable.isDisposed()) {
                RxJavaPlugins.onError(th);
            } else {
                observer.onError(th);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
