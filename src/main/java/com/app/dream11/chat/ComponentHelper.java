package com.app.dream11.chat;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import o.BasePagePresenter;
import io.reactivex.Observable;


/**
 * Helper designed to be used as component helper for creating composite views easily with xml and databinding.
 *
 * @property component ViewGroup which will act as parent container for composite view
 * @param T PageVM class which will be passsed to inflated layout
 */
public abstract class ComponentHelper<T> implements BasePagePresenter.FlowResultListener {

    private final ViewGroup component;
    private CustomViewBasePresenter<T> presenter;

    private ViewDataBinding rootBinding;
    private Disposable disposable;

    public ComponentHelper(ViewGroup component) {
        super();
        this.component = component;
        // initView runs before getScreenPresenter and before the subclass constructor body, so the
        // getLayout and getScreenPresenter overrides must not rely on subclass fields set in that
        // constructor.
        initView();
        this.presenter = getScreenPresenter();
        // The inflated root is the only child this helper adds, so getLayout must name a
        // data-binding layout for rootBinding to be set.
        component.addView(rootBinding != null ? rootBinding.getRoot() : null);
        // onStart fills the page VM now, so the first onAttached can push it into the binding
        // straight away.
        if (null != presenter)
            presenter.onStart();
        // Only attach and detach changes that happen after this call reach these callbacks.
        component.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
                onDetached();
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                onAttached();
            }
        });
    }

    public final ViewGroup getComponent() {
        return component;
    }

    protected final ViewDataBinding getRootBinding() {
        return rootBinding;
    }

    protected final void setRootBinding(ViewDataBinding rootBinding) {
        this.rootBinding = rootBinding;
    }

    public final CustomViewBasePresenter<T> getPresenter() {
        return presenter;
    }

    public final void setPresenter(CustomViewBasePresenter<T> presenter) {
        this.presenter = presenter;
    }

    public final Disposable getDisposable$app_proProdRelease() {
        return disposable;
    }

    public final void setDisposable$app_proProdRelease(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Called when the view is attached; subscribes to the presenter's view events and flow states
     */
    protected final void onAttached() {
        // The listener lets presenter.postFlowStateForResult reach the hosting activity;
        // onDetached clears it, so results are only requested while attached.
        if (null != presenter)
            presenter.setFlowStateForResultListener(this);
        // The current VM is rebound on every attach, including null when there is no presenter.
        onPageVMUpdate(presenter == null ? null : presenter.getPageVM());
        // Each attach opens a new subscription, and onDetached disposes it; overrides of
        // onDetached must call super or the old subscription stays open.
        disposable = presenter == null ? null
                : presenter.onResume(it -> {
                    ComponentHelper.this.onViewEvent(it);
                }, flowState -> {
                    ComponentHelper.this.onFlowStateChange(flowState);
                });
    }

    /**
     * This is function is meant to be overridden to get callback when view is detached
     */
    protected void onDetached() {
        // The listener is cleared first, then the presenter's own subscriptions, then the
        // view-event and flow-state subscription opened in onAttached.
        if (null != presenter)
            presenter.setFlowStateForResultListener(null);
        if (null != presenter)
            presenter.onDestroy();
        if (null != disposable)
            disposable.dispose();
    }

    /**
     * Inflates the layout from getLayout() into the root ViewDataBinding
     */
    public final void initView() {
        // The view is inflated with no parent and not attached; the constructor adds it to
        // component, which must already be assigned.
        this.rootBinding = DataBindingUtil.inflate(LayoutInflater.from(getComponent().getContext()), this.getLayout(), null, false);
    }

    /**
     * Override to get view event in which you can receive custom data in generic form from ViewCallBacks
     * @param any generic object
     */
    public void onViewEvent(Object any) {
    }

    /**
     * Helper function not be used outside in case if you want to handle view event with other view instance
     */
    public final ViewDataBinding getRootViewBinding() {
        return this.rootBinding;
    }

    /**
     * Provides the CustomViewBasePresenter instance which will manage state and data of this view
     */
    public abstract CustomViewBasePresenter<T> getScreenPresenter();

    /**
     *
     * @param pageVM Instance of PageVM passed via CustomViewBasePresenter to be set to root binding
     */
    public void onPageVMUpdate(T pageVM) {
        // An id of zero or less means no variable, and the binding is left untouched.
        int id = getBindingVariableId();
        if (id > 0) {
            ViewDataBinding binding = getRootViewBinding();
            if (binding != null) {
                binding.setVariable(id, pageVM);
            }
        }
    }

    /**
     *
     * @param flowState flowState send from nested view to get callback
     * @return stream of FlowStateResult to be used by viewcallback to perform logic on result
     */
    @Override
    public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        // Returns null when no BaseActivity is found in the context chain, so callers must handle
        // a missing result stream.
        Context context = unwrapContext(getComponent().getContext());
        return context instanceof BaseActivity ? ((BaseActivity) context).performFlowOperationForResult(flowState) : null;

    }

    /**
     * Receives a flow state result; does nothing by default
     * @param flowStateResult result
     */
    @Override
    public void postFlowStateResult(FlowStateResult flowStateResult) {

    }
    /**
     * @param flowState will be handover to hosting BaseActivity to perform Flow Operation
     */
    protected final void onFlowStateChange(FlowState flowState) {
        // A flow state is dropped when no BaseActivity hosts the component.
        Context context = unwrapContext(getComponent().getContext());
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) context);
            baseActivity.performFlowOperation(flowState);
        }
    }

    /**
     *  BaseActivity will be return object which we need to perform cutomview related binding / flow operations
     */
    public final Context unwrapContext(Context context) {
        // Unwraps nested ContextWrappers until it reaches a BaseActivity or a context that wraps
        // nothing; a null context stays null.
        while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * Override layout
     */
    public abstract int getLayout();

    /**
     * The binding variable that receives the page VM; return zero or less to skip binding.
     */
    abstract public int getBindingVariableId();
}
