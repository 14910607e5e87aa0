package o;

/** A resource that an o.ResourceFactory made for a size. */
public interface SizedResource {
}
