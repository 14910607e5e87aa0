package app;

/** The value an app.SeekableFileHolder holds: copied when the holder is. */
public interface HeldValue extends Copyable {
}
