package o;

/** Base of StatusPresenter (o/StatusPresenter): holds the context, the status key and two int arguments. */
public class BaseStatusPresenter {
    protected final android.content.Context context;
    protected final String statusKey;
    protected final int first;
    protected final int second;

    public BaseStatusPresenter(android.content.Context context, String statusKey, int first, int second) {
        this.context = context;
        this.statusKey = statusKey;
        this.first = first;
        this.second = second;
    }
}
