package fonts;

import o.NonUiContext;

/**
 * The presenter of a screen (BaseFragmentMVP, bottom sheets): the page view model and the streams
 * of NonUiContext. Its view is an {@link MvpView}, which opens flow states for results.
 */
public abstract class BasePresenter<T> extends NonUiContext<T> {

    public interface MvpView extends NonUiContext.FlowResultListener {
    }
}
