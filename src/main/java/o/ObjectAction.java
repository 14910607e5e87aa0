package o;

/** Action on one object (o/NoOpAction). */
public interface ObjectAction {
    void perform(Object obj);
}
