package o;

/** Supertype of MenuDataSource (o/MenuDataSource); adds no members. */
public interface ExistsCheck {
}
