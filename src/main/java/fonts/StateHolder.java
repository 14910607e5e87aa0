package fonts;

/** Holds a state of S; its one flag is given when it is made (written from its caller DefaultStateHolder). */
public abstract class StateHolder<S> {
    protected final boolean flag;

    protected StateHolder(boolean flag) {
        this.flag = flag;
    }
}
