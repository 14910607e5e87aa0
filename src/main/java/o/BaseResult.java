package o;

/** Base of MessageResult (o/MessageResult): holds a success flag. */
public class BaseResult {
    private final boolean flag;

    public BaseResult(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
