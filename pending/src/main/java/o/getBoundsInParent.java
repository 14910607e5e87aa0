package o;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.single.SingleToObservable;

import java.util.concurrent.Callable;

/**
 * Shortcuts for a Callable source: it is called synchronously instead of subscribed to. Each
 * method returns false only when obj is not a Callable, and the caller then subscribes normally.
 * True means the observer has already been signalled.
 */
public final class getBoundsInParent {
    public static <T, R> boolean tryCallSingle(Object obj, setAction<? super T, ? extends WindowInsetsControllerCompat$Impl30$$ExternalSyntheticLambda0<? extends R>> mapper, unsetSystemUiFlag<? super R> observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        WindowInsetsControllerCompat$Impl30$$ExternalSyntheticLambda0 source;
        try {
            // A null item means the observer completes without any mapping.
            Object item = ((Callable) obj).call();
            if (item != null) {
                // A null result from mapper becomes an error rather than a null source.
                source = removeTouchExplorationStateChangeListener.Instrument(mapper.apply((T) item), "The mapper returned a null SingleSource");
            } else {
                source = null;
            }
        } catch (Throwable th) {
            // An exception from call() or mapper is delivered to the observer as an error, and the
            // method still returns true.
            AccessibilityEventCompat.Instrument(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            // The mapped source is subscribed through an adapter to the observer.
            source.Instrument(SingleToObservable.InstrumentAction(observer));
        }
        return true;
    }

    public static <T> boolean tryCallCompletable(Object obj, setAction<? super T, ? extends getSystemBarsBehavior> mapper, controlWindowInsetsAnimation observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        getSystemBarsBehavior source;
        try {
            // Same rules as tryCallSingle, for a completable source.
            Object item = ((Callable) obj).call();
            if (item != null) {
                source = removeTouchExplorationStateChangeListener.Instrument(mapper.apply((T) item), "The mapper returned a null CompletableSource");
            } else {
                source = null;
            }
        } catch (Throwable th) {
            AccessibilityEventCompat.Instrument(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            source.valueOf(observer);
        }
        return true;
    }

    public static <T, R> boolean tryCallMaybe(Object obj, setAction<? super T, ? extends hideForType<? extends R>> mapper, unsetSystemUiFlag<? super R> observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        hideForType source;
        try {
            // Same rules as tryCallSingle, for a maybe source.
            Object item = ((Callable) obj).call();
            if (item != null) {
                source = removeTouchExplorationStateChangeListener.Instrument(mapper.apply((T) item), "The mapper returned a null MaybeSource");
            } else {
                source = null;
            }
        } catch (Throwable th) {
            AccessibilityEventCompat.Instrument(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            source.valueOf(MaybeToObservable.$values(observer));
        }
        return true;
    }
}
