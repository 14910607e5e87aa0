package o;

/** Base of o.BigIntegerHolder; its callers use no member of it. */
public class ParameterBase {
}
