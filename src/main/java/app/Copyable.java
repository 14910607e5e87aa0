package app;

/** A value that can be copied (app.SeekableFileHolder and the values it holds). */
public interface Copyable extends Cloneable {
    Object clone();
}
