package o;

/** Bound of NodePath's first type parameter (o/NodePath). */
public interface ContainerBase {
}
