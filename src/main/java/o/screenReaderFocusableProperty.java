package o;

/** The property o/getBody and o/getTo pass on to getOption (no member of it is read). */
public interface screenReaderFocusableProperty {
}
