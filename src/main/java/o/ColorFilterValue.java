package o;

/** The colour filter that o.ColorFilterHolder keeps. */
public interface ColorFilterValue {
}
