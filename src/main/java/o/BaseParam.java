package o;

/** Base of o.BigIntegerParam: whether the parameter is private, and its description. */
public class BaseParam {
    private final boolean privateParam;
    private final ParamInfo info;

    public BaseParam(boolean privateParam, ParamInfo info) {
        this.privateParam = privateParam;
        this.info = info;
    }
}
