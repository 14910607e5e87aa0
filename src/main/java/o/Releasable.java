package o;

/** Something holding requests or resources until it is released (o.PayWithCardRequest's subscriptions); written from that caller. */
public interface Releasable {
    void release();
}
