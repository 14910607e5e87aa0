package o;

/** Base of o.QosSupport; its callers use no member of it. */
public interface SupportBase {
}
