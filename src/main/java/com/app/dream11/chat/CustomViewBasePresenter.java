package com.app.dream11.chat;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;

import common.ExceptionLogger;
import o.BasePagePresenter;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import o.RxIoScheduler;

/**
 * Owns the page VM and two subjects that the attached view subscribes to through onResume.
 */
public abstract class CustomViewBasePresenter<T> {
    /**
     * PublishSubject keeps no history, so anything posted while no view is subscribed is lost.
     */
    private final PublishSubject<Object> viewEventSubject;
    private final PublishSubject<FlowState> flowStateSubject = PublishSubject.create();
    private T pageVM;
    private BasePagePresenter.FlowResultListener flowStateForResultListener;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CustomViewBasePresenter() {
        super();
        viewEventSubject = PublishSubject.create();
    }

    public T getPageVM() {
        return pageVM;
    }

    public void setPageVM(T pageVM) {
        this.pageVM = pageVM;
    }

    /**
     * initializeVM runs only when no VM is set yet, so a VM set beforehand is kept; a null VM
     * skips postPageVM.
     */
    public final void onStart() {
        if (getPageVM() == null) {
            setPageVM(initializeVM());
        }

        T o = getPageVM();
        if (o != null) {
            postPageVM(o);
        }
    }

    protected final CompositeDisposable getCompositeDisposable() {
        // The field is replaced once disposed, so subclasses can add work again after onDestroy.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Dont use this function externally if you are extending BasePresenter
     */
    public final void unSubscribe() {
        // Disposal errors are logged and not rethrown, so onDestroy always returns normally.
        try {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * override to implement actions after unSubcribe in onDestroy
     */
    public void onDestroy() {
        unSubscribe();
    }

    public abstract T initializeVM();

    /**
     * Sub class can override this function any to interact with page bindings
     *
     * @param t page vm to interact with
     */
    public void postPageVM(T t) {
    }

    /**
     * Take flowstate object and broadcast it
     *
     * @param flowState data to be send to activity
     */
    public final void postFlowState(FlowState flowState) {
        flowStateSubject.onNext(flowState);
    }

    /**
     * Take flowstate object and convert it into a stream of FlowStateResult to send data back which nested view via delegation
     *
     * @param flowState data to be send to activity
     */
    protected final Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        // Returns null while detached, because onDetached clears the listener.
        BasePagePresenter.FlowResultListener listener = this.flowStateForResultListener;
        return listener != null ? listener.postFlowStateForGettingResult(flowState) : null;
    }

    /**
     * Handles errors of the subscriptions made in onResume; logs them.
     */
    protected final void onErrorOnSubscribe(Throwable t) {
        ExceptionLogger.log(t instanceof Exception ? (Exception) t : new Exception(t));
    }

    /**
     * Take view event object and broadcast it
     *
     * @param viewEvent event to be send to the view
     */
    public final void postViewEvent(Object viewEvent) {
        viewEventSubject.onNext(viewEvent);
    }

    /**
     * Function for binding with lifecycle of activity or fragment embedding the view for which this presenter is binded
     *
     * @param viewEventConsumer function to listen to custom ViewEvents pushed from viewCallbacks
     * @param flowStateConsumer function to listen to the broadcasted flowStates
     * @return Disposable
     */
    public final Disposable onResume(Consumer<Object> viewEventConsumer, Consumer<FlowState> flowStateConsumer) {
        // This is a local, separate from the field; unSubscribe never touches it, and the caller
        // must dispose the returned value.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Errors from both streams go to onErrorOnSubscribe, which is final and logs them.
        compositeDisposable.add(viewEventSubject.subscribeOn(RxIoScheduler.io()).subscribe
                (viewEventConsumer, e -> onErrorOnSubscribe(e)));
        compositeDisposable.add(flowStateSubject.subscribeOn(RxIoScheduler.io()).subscribe
                (flowStateConsumer, e -> onErrorOnSubscribe(e)));

        return compositeDisposable;
    }

    public final void setFlowStateForResultListener(BasePagePresenter.FlowResultListener flowStateForResultListener) {
        this.flowStateForResultListener = flowStateForResultListener;
    }
}
