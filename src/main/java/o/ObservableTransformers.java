package o;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/** The transformer presenters put on the work they subscribe to: it runs on the io scheduler. */
public final class ObservableTransformers {

    private ObservableTransformers() {
    }

    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
