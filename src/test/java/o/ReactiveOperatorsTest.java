/*
 * Drives the tree's RxJava operators with just() sources and PublishSubjects and checks emissions
 * through test observers. It checks ordering for the iterable flattening, and for each operator
 * how a thrown exception or a null value ends the stream. The cases built on subjects also check
 * that an error disposes the upstream, seen as the subject losing its observers. One case uses
 * RxJava 3's Flowable and TestSubscriber instead.
 */
package o;

import static org.junit.Assert.assertFalse;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

import internal.MapSingle;

/** The tree's RxJava 2 operators, subscribed as RxJava's own are, through a TestObserver. */
public class ReactiveOperatorsTest {
    /** Each item's iterable is emitted whole, in order, before the next item's. */
    @Test
    public void flatMapIterableEmitsEachItemsElementsInOrder() {
        // With 1, 0, 2 the mapper gives [x1], an empty list and [x2, x2], so the 0 adds nothing
        // and exactly three items arrive.
        new FlatMapIterableObservable<Integer, String>(Observable.just(1, 0, 2), n -> Collections.nCopies(n, "x" + n))
                .test()
                .assertResult("x1", "x2", "x2");
    }

    /** A failing mapper or a null element ends the stream with the error and disposes the upstream. */
    @Test
    public void failuresEndTheStreamWithTheirError() {
        PublishSubject<Integer> upstream = PublishSubject.create();
        io.reactivex.observers.TestObserver<String> failing = new FlatMapIterableObservable<Integer, String>(upstream, n -> {
            throw new IllegalStateException("no list for " + n);
        }).test();
        upstream.onNext(1);
        failing.assertFailureAndMessage(IllegalStateException.class, "no list for 1");
        assertFalse(upstream.hasObservers());

        // The null at index 1 fails the stream after "a" was already emitted, so assertFailure
        // expects the value "a" and nothing after it.
        new FlatMapIterableObservable<Integer, String>(Observable.just(1), n -> Arrays.asList("a", null, "b"))
                .test()
                .assertFailure(NullPointerException.class, "a");
        new MapSingle<Integer, String>(Maybe.just(1), n -> null).test().assertFailure(NullPointerException.class);
        new MapOperator(Observable.just(1), n -> null).test().assertFailure(NullPointerException.class);
        new CompletableFromAction(() -> {
            throw new IllegalArgumentException("no action");
        }).test().assertFailure(IllegalArgumentException.class);
        io.reactivex.observers.TestObserver<Integer> serialized = new io.reactivex.observers.TestObserver<>();
        PublishSubject<Integer> items = PublishSubject.create();
        SerializedObserver<Integer> serializer = new SerializedObserver<>(serialized);
        items.subscribe(serializer);
        items.onNext(1);
        // onNext(null) is called on the serializer itself, not through the subject, so the
        // observer sees 1 and then a NullPointerException, and the subject is left without
        // observers.
        serializer.onNext(null);
        serialized.assertFailure(NullPointerException.class, 1);
        assertFalse(items.hasObservers());
        io.reactivex.rxjava3.subscribers.TestSubscriber<Integer> scalar = new io.reactivex.rxjava3.subscribers.TestSubscriber<>();
        app.ScalarMapping.scalarSubscribe(io.reactivex.rxjava3.core.Flowable.just(2), scalar, n -> null);
        scalar.assertFailure(NullPointerException.class);
        // A callable that returns null completes without a value and without an error, unlike the
        // null-returning mappers above.
        new CallableSingle<String>(() -> null).test().assertResult();
        new CallableSingle<String>(() -> {
            throw new java.io.IOException("offline");
        }).test().assertFailureAndMessage(java.io.IOException.class, "offline");
    }
}
