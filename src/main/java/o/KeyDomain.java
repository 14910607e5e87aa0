package o;

/** The domain o.BigIntegerKey pairs with its value; its callers use no member of it. */
public class KeyDomain {
}
