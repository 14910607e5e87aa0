/*
 * Ties an MVP presenter to the fragment lifecycle around a data-binding layout. onCreate obtains
 * the presenter and optionally sends performance parameters, and onCreateView inflates once,
 * reuses the binding across view recreations, opens the presenter's view-event stream and starts
 * the presenter with the current FlowState. onResume subscribes the fragment's callbacks and
 * onPause disposes them, while onDestroyView and onDestroy release the event stream and the
 * presenter. The FlowState round-trips through the saved Bundle, and a pending group-invite deep
 * link is handed to the host once the view exists.
 */
package com.app.dream11.dream11;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import fonts.BasePresenter;
import fonts.PerformanceTracker;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import o.ErrorInfo;
import o.PerformanceParams;
import o.ProgressDialogHelper;

public abstract class BaseFragmentMVP<T> extends BaseFragment implements BasePresenter.MvpView {

    BasePresenter<T> presenter;
    ViewDataBinding binding = null;
    ProgressDialogHelper progressable;
    /**
     * Created in onResume and disposed in onPause, so it only lives while the fragment is resumed.
     */
    Disposable disposable;
    /**
     * Opened in onCreateView and disposed in onDestroyView.
     */
    private Disposable dataDisposable;

    private static final String FLOW_STATE = "flowState";

    /**
     * Used at most once: it is cleared after the invite popup is handed to the host.
     */
    private FlowState deeplinkflowState=null;
    public abstract void onPageVMUpdate(T uiModel);

    /**
     * Receives events from the stream opened in onCreateView, which lasts from view creation until
     * onDestroyView.
     */
    public void onDataViewEvent(Object event){

    }

    @Deprecated
    public void onViewEvent(Object event){
        //replace with onDataViewEvent
    }

    public void postPresenterStart(){

    }

    public abstract int getFragmentLayout();

    /**
     * Called once, in onCreate.
     */
    public abstract BasePresenter<T> getPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressable = new ProgressDialogHelper(getContext());
        progressable.setCancelable(false);
        // Restores the state before getPresenter and the performance setup, which reads
        // getFlowState through getPrevScreenNameFromFlowState.
        updateFlowStateIfNull(savedInstanceState);
        presenter = getPresenter();
        setPerformanceCommonParamsToPresenter();
        // Ensures the first onCreateView inflates a fresh layout.
        binding = null;

    }

    public void setDeeplinkflowState(FlowState flowState) {
        this.deeplinkflowState = flowState;
    }

    public void setPerformanceCommonParamsToPresenter() {
        // The default is false, so nothing reaches the presenter unless a subclass opts in.
        if(!shouldTrackPerformanceEvents()){
            return;
        }
        String component = PerformanceTracker.componentName(getLoadInstanceIdComponentName());
        String prevScreenName = getPrevScreenNameFromFlowState();
        String screenName = getActiveScreenName();
        PerformanceParams performanceParams = new PerformanceParams(component,prevScreenName,screenName);
        presenter.setPerformanceCommonParams(performanceParams);
    }

    public String getDefaultSource(){
        return "";
    }

    public boolean shouldTrackPerformanceEvents(){
        return false;
    }

    private void updateFlowStateIfNull(Bundle savedInstanceState) {
        boolean isRestored = savedInstanceState != null;
        // Applies only when the saved value is a FlowState and no state is set yet, so a state
        // supplied before creation wins.
        if(isRestored && savedInstanceState.getSerializable(FLOW_STATE) instanceof FlowState && getFlowState()==null){
            setFlowState((FlowState)savedInstanceState.getSerializable(FLOW_STATE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isNew = false;
        // The binding survives onDestroyView and is only cleared in onDestroy, so a recreated view
        // reuses the same layout; isNew tells postViewCreated which case applies.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
            binding.setLifecycleOwner(this);
            isNew = true;
        }
        // This registration is undone in onDestroyView.
        presenter.setFlowStateForResultListener(this);
        dataDisposable = presenter.onCreateView(this::onDataViewEvent);
        updateFlowStateIfNull(savedInstanceState);
        rootView = binding.getRoot();
        postViewCreated(isNew, savedInstanceState);

        // Receives whatever state is set, which may still be null here.
        presenter.onStart(getFlowState());
        postPresenterStart();
        // Fires only when the deep link is a group invite and this screen is not itself one. The
        // host is cast to ReactHomeActivity, and an empty groupId keeps the deep link pending.
        if(deeplinkflowState!=null && deeplinkflowState.getFlowState()== FlowStates.GROUP_INVITE && getFlowState().getFlowState()!= FlowStates.GROUP_INVITE) {
            String groupId = deeplinkflowState.getString("groupId");
           if(!TextUtils.isEmpty(groupId)) {
               GroupInvitePopupFlowState groupfs = (GroupInvitePopupFlowState) new GroupInvitePopupFlowState(groupId);
               ((ReactHomeActivity)getBaseActivity()).handleFlowState(groupfs);
               deeplinkflowState=null;
           }

       }

        return rootView;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(outState!=null){
            // Saves the state that updateFlowStateIfNull restores in onCreate and onCreateView.
            outState.putSerializable(FLOW_STATE,getFlowState());
        }
        super.onSaveInstanceState(outState);
    }


    public void postViewCreated(boolean isNew, Bundle savedInstanceState) { }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If disposal throws, the reference is dropped and the error printed, and unsubscribe
        // below still runs.
        try {
            presenter.setFlowStateForResultListener(null);
            if (dataDisposable != null && !dataDisposable.isDisposed())
                dataDisposable.dispose();
        } catch (Exception e) {
            dataDisposable = null;
            e.printStackTrace();
        }
        presenter.unsubscribe();
        rootView = null;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Disposes the subscription made in onResume.
        disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        showToolBar();
        // The callbacks are matched by position: flow changes, page models, errors, success text,
        // warnings, progress toggles, then view events.
        disposable = presenter.onResume(
                this::onFlowStateChange,
                this::onPageVMUpdate,
                this::onError,
                this::onSuccessMessage,
                this::onWarningMessage,
                this::showHideProgressBar,
                this::onViewEvent
        );
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showHideProgressBar(Boolean flag) {
        // true shows the dialog and false dismisses it after a delay.
        if (flag)
            progressable.show();
        else
            progressable.dismissDelayed();
    }

    protected void setProgressbarMessage(String message)
    {
        progressable.setMessage(message);
        progressable.show();
    }

    public void onError(ErrorInfo message) {
        // rootView is null after onDestroyView.
        showError(rootView, message);
    }

    public ViewDataBinding getRootBinding() {
        return binding;
    }

    public void onFlowStateChange(FlowState flowState) {
        getBaseActivity().performFlowOperation(flowState);
    }

    public void onSuccessMessage(String message) {
        // Success snackbars show the contact-support option, while warnings use the overload
        // without it.
        showSnackBar(binding.getRoot(), "", message, true);
    }

    public void onWarningMessage(String message) {
        showWarningSnackBar(binding.getRoot(), "", message);
    }

    /**
     * Needs a FlowState to be set. The lookup order is the "sourcestate" flow name, then the
     * "sources" extra's text, then the "source" argument, then getDefaultSource. Example: no
     * sourcestate and sources "home" returns "home".
     */
    public String getPrevScreenNameFromFlowState(){
        Serializable source = (Serializable) getFlowState().getExtras().get("sources");
        FlowState sourceState = (FlowState) getFlowState().getExtras().get("sourcestate");
        if(sourceState != null && !TextUtils.isEmpty(sourceState.getFlowState().getString())){
            return sourceState.getFlowState().getString();
        }
        if(source != null && !TextUtils.isEmpty(source.toString())){
            return source.toString();
        }
        if(getArguments() != null && getArguments().containsKey("source"))
            return requireArguments().getString("source");
        return getDefaultSource();
    }

    public String getLoadInstanceIdComponentName(){
        return getActiveScreenName();
    }

    @Override
    public void onDestroy() {
        // The presenter and binding are dropped here, after its own teardown.
        presenter.onDestroy();
        presenter = null;
        binding = null;
        // Closes the progress dialog in case it is still showing.
        progressable.dismissDelayed();
        super.onDestroy();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void postFlowStateResult(FlowStateResult result) {
        // Hands the result to the host activity, which sets it and finishes.
        getBaseActivity().setResultAndFinish(result);
    }

    @Override
    public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        return getBaseActivity().performFlowOperationForResult(flowState);
    }
}
