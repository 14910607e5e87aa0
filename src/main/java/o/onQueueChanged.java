package o;

/** Supertype of Splittable (o/Splittable); no members. */
public interface onQueueChanged<T> {
}
