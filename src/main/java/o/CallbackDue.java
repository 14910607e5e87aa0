package o;

/** Callback due date that a MenuDataSource answers with (o/MenuDataSource). */
public interface CallbackDue {
}
