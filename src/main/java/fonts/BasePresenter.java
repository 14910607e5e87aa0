package fonts;

import o.BasePagePresenter;

/**
 * The presenter of a screen (BaseFragmentMVP, bottom sheets): the page view model and the streams
 * of BasePagePresenter. Its view is an {@link MvpView}, which opens flow states for results.
 */
public abstract class BasePresenter<T> extends BasePagePresenter<T> {

    public interface MvpView extends BasePagePresenter.FlowResultListener {
    }
}
