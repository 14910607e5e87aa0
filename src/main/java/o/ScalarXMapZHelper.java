/*
 * Shortcuts for operators that map each item to a Single, Completable or Maybe when the source is
 * a Callable. Each helper returns false for any other object, so the caller can take its normal
 * subscription path. Otherwise it calls the Callable once, completes the observer for a null item,
 * or maps a non-null item and subscribes the observer to the result. In those cases it returns
 * true, because the observer has been handled.
 */
package o;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.single.SingleToObservable;

import java.util.concurrent.Callable;

public final class ScalarXMapZHelper {
    public static <T, R> boolean tryCallSingle(Object obj, Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        SingleSource source;
        try {
            // A Callable returning null counts as empty: the mapper is skipped and the observer is
            // completed.
            Object item = ((Callable) obj).call();
            if (item != null) {
                source = ObjectHelper.requireNonNull(mapper.apply((T) item), "The mapper returned a null SingleSource");
            } else {
                source = null;
            }
        } catch (Throwable th) {
            // Errors from call, from the mapper, or from a null mapper result all end up here.
            // Fatal errors are rethrown by throwIfFatal, and others reach the observer as onError
            // while the method still returns true.
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            // SingleToObservable relays the Single's one success value to the Observer.
            source.subscribe(SingleToObservable.create(observer));
        }
        return true;
    }

    public static <T> boolean tryCallCompletable(Object obj, Function<? super T, ? extends CompletableSource> mapper, CompletableObserver observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        CompletableSource source;
        try {
            Object item = ((Callable) obj).call();
            if (item != null) {
                source = ObjectHelper.requireNonNull(mapper.apply((T) item), "The mapper returned a null CompletableSource");
            } else {
                source = null;
            }
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            // A CompletableSource can subscribe the CompletableObserver directly, so no adapter is
            // needed.
            source.subscribe(observer);
        }
        return true;
    }

    public static <T, R> boolean tryCallMaybe(Object obj, Function<? super T, ? extends MaybeSource<? extends R>> mapper, Observer<? super R> observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        MaybeSource source;
        try {
            Object item = ((Callable) obj).call();
            if (item != null) {
                source = ObjectHelper.requireNonNull(mapper.apply((T) item), "The mapper returned a null MaybeSource");
            } else {
                source = null;
            }
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            // MaybeToObservable relays a Maybe's success, empty completion or error to the
            // Observer.
            source.subscribe(MaybeToObservable.create(observer));
        }
        return true;
    }
}
