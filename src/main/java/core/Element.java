package core;

/** One element of an OrderedPair. */
public interface Element {
}
