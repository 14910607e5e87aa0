package o;

/** A transformation of a resource of one type (o.BitmapRequestFactory). */
public interface Transformation<T> {
}
