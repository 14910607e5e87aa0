package o;

/** The parameter description o.BigIntegerParam passes to its base; its callers use no member of it. */
public class ParamInfo {
}
