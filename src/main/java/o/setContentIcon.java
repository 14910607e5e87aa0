package o;

/** Base class of ObjectsHelper (o/ObjectsHelper), which adds only static members. */
public class setContentIcon {
}
