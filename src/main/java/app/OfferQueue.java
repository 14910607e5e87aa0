package app;

/** A queue that takes elements through offer (app.OfferlessQueue refuses them). */
public interface OfferQueue {
    boolean offer(Object obj);
}
