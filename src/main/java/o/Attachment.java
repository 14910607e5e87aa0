package o;

/** An attachment that o.AttachState keeps. */
public interface Attachment {
}
