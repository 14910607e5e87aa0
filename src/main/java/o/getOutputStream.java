package o;

/** The stream o/getBody and o/getTo pass on to getOption (no member of it is read). */
public interface getOutputStream {
}
