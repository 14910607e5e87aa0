package o;

/** The base of o.RetryConfig, from its one call super(false, name): it holds the flag and the name it is built with. */
public class ensureContainer {
    private final boolean flag;
    private final String name;

    public ensureContainer(boolean flag, String name) {
        this.flag = flag;
        this.name = name;
    }
}
