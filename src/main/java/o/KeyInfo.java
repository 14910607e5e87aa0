package o;

/** The key description o.BigIntegerInfoKey passes to its base; its callers use no member of it. */
public class KeyInfo {
}
