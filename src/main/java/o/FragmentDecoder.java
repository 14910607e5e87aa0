package o;

/** Decodes the fragments of an o.FragmentType. */
public interface FragmentDecoder {
}
