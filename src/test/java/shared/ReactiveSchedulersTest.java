/*
 * Checks the app's scheduler holders and RxJava's CompositeDisposable under Robolectric. The first
 * test runs work on the io scheduler and observes it on the main-thread scheduler, polling and
 * idling the main looper until the value arrives. The second subscribes to a subject through a bag
 * and checks what disposing the bag cuts off.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scheduler holders hop work to the io pool and back to the main looper; a disposable bag disposes what it holds. */
@RunWith(RobolectricTestRunner.class)
public class ReactiveSchedulersTest {

    @Test
    public void workOnIoHolderArrivesOnMainLooperWhenItIdles() throws InterruptedException {
        Thread main = Looper.getMainLooper().getThread();
        Thread[] workedOn = new Thread[1];
        List<Thread> arrivedOn = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // fromCallable emits once and then completes, so the subscription disposes itself after
        // delivery, which the last assertion relies on.
        Disposable d = Observable.fromCallable(() -> {
                    workedOn[0] = Thread.currentThread();
                    return "done";
                })
                .subscribeOn(IoSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(v -> {
                    arrivedOn.add(Thread.currentThread());
                    values.add(v);
                });
        assertTrue(values.isEmpty()); // the main looper is paused: nothing arrives before it idles
        // Up to 3000 rounds of 10 ms, about 30 seconds; each idle runs whatever the observeOn hop
        // has posted.
        for (int i = 0; i < 3000 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("done"), values);
        assertNotEquals(main, workedOn[0]);
        // Exactly one arrival, on the main looper's thread.
        assertEquals(List.of(main), arrivedOn);
        assertTrue(d.isDisposed());
    }

    @Test
    public void bagDisposesWhatItHoldsAndWhatIsAddedLater() {
        PublishSubject<Integer> subject = PublishSubject.create();
        List<Integer> seen = new ArrayList<>();
        CompositeDisposable bag = new CompositeDisposable();
        Disposable held = subject.subscribe(seen::add);
        bag.add(held);
        subject.onNext(1);
        bag.dispose();
        subject.onNext(2);
        assertTrue(held.isDisposed());
        assertEquals(List.of(1), seen);
        assertFalse(subject.hasObservers());
        Disposable late = subject.subscribe(seen::add);
        // A disposed CompositeDisposable refuses new items: add returns false and disposes the
        // item at once.
        assertFalse(bag.add(late));
        assertTrue(late.isDisposed());
    }
}
