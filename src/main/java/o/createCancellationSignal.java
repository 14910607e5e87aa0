package o;

/** A type that the component o.HandlerKt gives (o.DelayedTaskRunnable provides it); no member is called. */
public class createCancellationSignal {
}
