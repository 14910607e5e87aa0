/*
 * Presenter base that owns a page view model of type T and pushes everything the screen shows
 * through RxJava subjects: view model, flow states, errors, success and warning messages, progress
 * flag, view events and a separate data channel. onStart builds the view model once. onCreateView
 * and onResume attach the view's consumers on the main thread and return disposables the view
 * owns, while subscribe collects the presenter's own work in a composite that unsubscribe
 * disposes. Results of child flows go through an optional listener set from outside.
 */
package o;
import io.reactivex.disposables.CompositeDisposable;

import androidx.databinding.ObservableField;

import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import common.ExceptionLogger;
import shared.ErrorFeatureResponse;

public abstract class BasePagePresenter<T> {

    private CompositeDisposable compositeDisposable;
    private FlowResultListener flowStateForResultListener;

    /**
     * A PublishSubject, so data posted while onCreateView has no live subscriber is lost rather
     * than queued.
     */
    private PublishSubject<Object> dataPublishSubject = PublishSubject.create();
    public T pageVM;
    public FlowState flowState;
    protected ObservableField<PerformanceParams> performanceCommonParams = new ObservableField<>();

    private PublishSubject<Object> viewEventSubject = PublishSubject.create();
    private PublishSubject<ErrorInfo> errorSubject = PublishSubject.create();
    private PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
    /**
     * BehaviorSubject keeps the latest value, so a view subscribing in onResume gets the current
     * view model, and below it the last progress state, at once; the other subjects only deliver
     * what is posted after subscription.
     */
    private BehaviorSubject<T> pageVMSubject = BehaviorSubject.create();
    private PublishSubject<String> successMessageSubject = PublishSubject.create();
    private PublishSubject<String> warningMessageSubject = PublishSubject.create();
    private BehaviorSubject<Boolean> progressBarSubject = BehaviorSubject.create();

    public void setFlowStateForResultListener(FlowResultListener flowStateForResultListener) {
        this.flowStateForResultListener = flowStateForResultListener;
    }

    public void onStart(FlowState state) {
        this.flowState = state;
        // The view model is built only on the first onStart; later calls just replace flowState
        // and keep the existing model and its posted value.
        if (pageVM == null) {
            pageVM = initializeVM();
            postPageVM(pageVM);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * @param onNextData consumer for the events posted through {@link #postDataViewEvent(Object)}.
     * @return disposable - Disposable for this observer.
     */
    public Disposable onCreateView(Consumer<Object> onNextData) {
        // Each call adds another subscriber; the caller must dispose the returned Disposable,
        // since the presenter keeps no reference to it.
        return dataPublishSubject.observeOn(UiSchedulers.mainThread())
                .subscribe(onNextData, this::onErrorOnSubscribe);
    }

    protected CompositeDisposable getCompositeDisposable() {
        configureDisposable();
        return compositeDisposable;
    }

    /**
     * Recreates the composite after unsubscribe or disposal, because a disposed
     * CompositeDisposable disposes anything added to it right away.
     */
    private CompositeDisposable configureDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Does nothing by default; with RxJava lambda observers an exception thrown by a consumer also
     * lands here and ends that subscription.
     */
    protected void onErrorOnSubscribe(Throwable error) {
    }

    protected <K> void subscribe(Observable<K> observable, Consumer<K> onNext,
                                 Consumer<Throwable> onError, Action onComplete) {
        // Subscriptions made here live until unsubscribe, and their results are delivered on the
        // main thread after the shared transformer is applied.
        configureDisposable().add(observable
                .compose(ObservableTransformers.defaultTransformer())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(onNext, onError, onComplete));
    }

    public void unsubscribe() {
        try {
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
                // Nulling the field lets the next subscribe or getCompositeDisposable start a
                // fresh composite; an exception from disposal is logged, not rethrown.
                compositeDisposable = null;
            }
        } catch (Exception exception) {
            ExceptionLogger.log(exception);
        }
    }

    /**
     * Always override this method to initialize your view models
     */
    public abstract T initializeVM();

    protected T getPageVM() {
        return pageVM;
    }

    /* Methods for updating the front end*/
    public void postPageVM(T pageVM) {
        // Stores the model so getPageVM and later onResume subscribers see the same value that is
        // emitted.
        this.pageVM = pageVM;
        pageVMSubject.onNext(pageVM);
    }

    public void postViewEvent(Object data) {
        viewEventSubject.onNext(data);
    }

    protected void postFlowState(FlowState state) {
        flowStateSubject.onNext(state);
    }

    /**
     * Generic error to show on the front end
     */
    public void postError(ErrorInfo error) {
        errorSubject.onNext(error);
    }

    /**
     * Generic error to show on the front end
     */
    public void postError(String error) {
        errorSubject.onNext(ErrorInfoFactory.createErrorResult(error));
    }

    /** An error as the error policies show it (AppStateManager.mapError): its message. */
    public void postError(ErrorFeatureResponse error) {
        // Assumes the response data is an ErrorMessage; any other type makes the cast throw
        // ClassCastException.
        postError((ErrorMessage) error.getData());
    }

    public void postError(ErrorMessage error) {
        // Only the message and title are carried over; the other ErrorInfo fields are left null.
        errorSubject.onNext(new ErrorInfo(null, error.getMessage(), null, null, error.getTitle()));
    }

    public void postDataViewEvent(Object data) {
        dataPublishSubject.onNext(data);
    }

    /**
     * Generic success message
     */
    public void postSuccessMessage(String message) {
        successMessageSubject.onNext(message);
    }

    /**
     * Generic warning message
     */
    public void postWarningMessage(String message) {
        warningMessageSubject.onNext(message);
    }


    public void showHideProgressBar(boolean arg) {
        progressBarSubject.onNext(arg);
    }

    /**
     * @param flowStateConsumer         Observer for flow states posted through postFlowState.
     * @param pageVMConsumer            Observer for page view models. Call the postPageVM function to post a changed value which will be notified here.
     * @param errorConsumer             Observer for all errors
     * @param successMessageConsumer    Observer to notify of success messages
     * @param warningMessageConsumer    Observer to notify of warning messages
     * @param progressBarConsumer       Observer to hide/show progress bar
     * @param viewEventConsumer         Observer for events posted through postViewEvent
     * @return composite disposable for all these onResume subscribers
     */
    public Disposable onResume(
            Consumer<FlowState> flowStateConsumer,
            Consumer<T> pageVMConsumer,
            Consumer<ErrorInfo> errorConsumer,
            Consumer<String> successMessageConsumer,
            Consumer<String> warningMessageConsumer,
            Consumer<Boolean> progressBarConsumer,
            Consumer<Object> viewEventConsumer) {

        // A fresh composite for each call: disposing it detaches exactly these seven observers,
        // leaving the onCreateView data subscription and the presenter's own subscriptions alive.
        CompositeDisposable disposable = new CompositeDisposable();

        disposable.add(
                pageVMSubject.observeOn(UiSchedulers.mainThread())
                        .subscribe(pageVMConsumer, this::onErrorOnSubscribe));

        disposable.add(
                flowStateSubject.observeOn(UiSchedulers.mainThread())
                        .subscribe(flowStateConsumer, this::onErrorOnSubscribe));

        disposable.add(
                errorSubject.observeOn(UiSchedulers.mainThread())
                        .subscribe(errorConsumer, this::onErrorOnSubscribe));

        disposable.add(
                successMessageSubject.observeOn(UiSchedulers.mainThread())
                        .subscribe(successMessageConsumer, this::onErrorOnSubscribe));

        disposable.add(
                warningMessageSubject.observeOn(UiSchedulers.mainThread())
                        .subscribe(warningMessageConsumer, this::onErrorOnSubscribe));

        disposable.add(
                progressBarSubject.observeOn(UiSchedulers.mainThread())
                        .subscribe(progressBarConsumer, this::onErrorOnSubscribe));

        disposable.add(

                viewEventSubject.observeOn(UiSchedulers.mainThread())
                        .subscribe(viewEventConsumer, this::onErrorOnSubscribe));

        return disposable;
    }

    protected String getSource() {
        // Returns an empty string when there is no flow state or it has no source state.
        if (flowState != null && flowState.getSourceState() != null) {
            return flowState.getSourceState().getFlowState().toString();
        }
        return "";
    }

    public FlowState getFlowState() {
        // Returns null until a flow state has been set.
        if (flowState != null) {
            return flowState;
        } else return null;
    }

    protected Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        // Without a listener this returns null rather than an empty Observable, so callers must
        // check before subscribing.
        if (flowStateForResultListener != null) {
            return flowStateForResultListener.postFlowStateForGettingResult(flowState);
        }
        return null;
    }

    protected void postResult(FlowStateResult flowStateResult) {
        // With no listener the result is dropped.
        if (flowStateForResultListener != null) {
            flowStateForResultListener.postFlowStateResult(flowStateResult);
        }

    }

    public void setPerformanceCommonParams(PerformanceParams performanceCommonParams) {
        // Held in an ObservableField, so data-binding observers of getPerformanceCommonParams are
        // notified when it changes.
        this.performanceCommonParams.set(performanceCommonParams);
    }

    public ObservableField<PerformanceParams> getPerformanceCommonParams() {
        return performanceCommonParams;
    }

    public interface FlowResultListener {
        Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

        void postFlowStateResult(FlowStateResult flowStateResult);
    }
}
