package o;

/** Supertype of ObservableValueCallback (o/ObservableValueCallback); adds no members. */
public interface TouchExploreSource {
}
