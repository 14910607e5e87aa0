/*
 * A bottom sheet base whose content is a data binding inflated from getFragmentLayout and whose
 * screen logic lives in a presenter obtained in onCreate. onCreateView subscribes that presenter
 * with this class's callbacks for flow changes, view-model updates, errors, messages, progress and
 * view events, then starts it with flowState. flowState survives recreation through the
 * instance-state bundle under one key. When a subclass opts in, performance parameters built from
 * its overrides are passed to the presenter during onCreate.
 */
package com.app.dream11.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import o.ErrorInfo as ErrorEvent
import fonts.ErrorHandler
import o.PerformanceParams
import fonts.PerformanceTracker
import fonts.BasePresenter as Presenter
import fonts.SnackbarUtils

/**
 * Base for data-bound bottom sheets driven by a Presenter<T>. The presenter is subscribed once per
 * view, the subscription is released in onDestroyView, and the presenter is destroyed in onDestroy.
 */
abstract class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() {
  protected var binding: ViewDataBinding? = null

  lateinit var mPresenter: Presenter<T>
  lateinit var disposable: Disposable
  var flowState: FlowState? = null
  private val FLOW_STATE = "flowState"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // mPresenter must be assigned first, because setPerformanceCommonParamsToPresenter and
    // onCreateView both call into it.
    mPresenter = getPresenter()
    setSheetStyle()
    // Restoring flowState here lets the performance source built on the next line read it.
    updateFlowStateIfNull(savedInstanceState)
    setPerformanceCommonParamsToPresenter()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflation happens only when no binding exists, and onDestroyView sets it back to null, so
    // each new view gets a fresh binding.
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
      // Binding to the view's lifecycle rather than the fragment's stops bound observers when the
      // view is destroyed.
      binding!!.lifecycleOwner = viewLifecycleOwner
    }
    disposable =
      mPresenter.onResume(::onFlowStateChange, ::onPageVMUpdate, ::onError, ::onSuccessMessage, ::onWarningMessage, ::showHideProgressBar, ::onDataViewEvent)
    // Normally a no-op, since only a null flowState is ever overwritten and onCreate has already
    // restored it.
    updateFlowStateIfNull(savedInstanceState)
    mPresenter.onStart(flowState)
    return rootBinding.root
  }

  abstract fun onPageVMUpdate(vm: T?)

  abstract fun getFragmentLayout(): Int

  abstract fun getPresenter(): Presenter<T>

  protected open fun afterPageVM() {
  }

  open fun setSheetStyle() {
    setStyle(STYLE_NORMAL, 2131951933)
  }

  override fun onDestroyView() {
    // Presenter callbacks are stopped before the binding is dropped; the message callbacks also
    // skip work when binding is null.
    disposable.dispose()
    super.onDestroyView()
    binding = null
  }

  override fun onDestroy() {
    // The presenter outlives view recreation and is torn down only with the fragment itself.
    mPresenter.onDestroy()
    super.onDestroy()
  }

  open fun onError(errorModel: ErrorEvent) {
    // Repacks the event's code, title and text into an ErrorModel; nothing is shown when there is
    // no view.
    binding?.root?.let { ErrorHandler.getInstance().showError(it, ErrorModel(errorModel.msgCode, errorModel.msgTitle, errorModel.msgText)) }
  }

  open fun onSuccessMessage(msg: String) {
    binding?.root?.let { SnackbarUtils.show(context, it, "", msg, true) }
  }

  open fun onWarningMessage(message: String?) {
    binding?.root?.let { SnackbarUtils.show(context, it, "", message) }
  }

  fun onFlowStateChange(flowState: FlowState) {
    // Flow changes are forwarded only when the host context is a BaseActivity, otherwise they are
    // dropped.
    if (context is BaseActivity) {
      (context as BaseActivity).performFlowOperation(flowState)
    }
  }

  open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
    // A saved value is adopted only when it is a FlowState and the field is still null, so a value
    // assigned before onCreate wins.
    if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState) {
      if (flowState == null) flowState = savedInstanceState.getSerializable(FLOW_STATE) as FlowState
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // A null flowState is not written, so after restore the field simply stays null.
    if (flowState != null) outState.putSerializable(FLOW_STATE, flowState)
    super.onSaveInstanceState(outState)
  }

  val rootBinding: ViewDataBinding
    get() = binding!!

  open fun showHideProgressBar(show: Boolean) {
  }

  open fun onDataViewEvent(data: Any?) {
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismissFinishActivity()
  }

  // Closes the host activity once this sheet is dismissed and nothing is left on its back stack.
  open fun onDismissFinishActivity() {
    val shouldFinishActivity = activity != null && activity?.supportFragmentManager?.backStackEntryCount == 0
    // A sheet whose class name equals this string never finishes its host, even with an empty back
    // stack.
    if (shouldFinishActivity && javaClass.name != "com.app.dream11.chat.gif.GifBottomSheet") {
      activity?.finish()
    }
  }

  open fun setPerformanceCommonParamsToPresenter() {
    // shouldTrackPerformanceEvents returns false by default, so a subclass must override it for
    // any parameters to reach the presenter.
    if (!shouldTrackPerformanceEvents()) return
    PerformanceParams(
      PerformanceTracker.componentName(getLoadInstanceIdComponentName()),
      PerformanceTracker.sourceOf(flowState, arguments, getDefaultSource()),
      activeScreenNme
    ).also {
      mPresenter.setPerformanceCommonParams(it)
    }

  }

  open fun shouldTrackPerformanceEvents(): Boolean {
    return false
  }

  open fun getDefaultSource(): String {
    return ""
  }

  open fun getLoadInstanceIdComponentName(): String {
    return ""

  }

  val activeScreenNme: String
    get() = (DreamApplication.getInstance().currentActivity as? BaseActivity)?.activeScreenName
      ?: javaClass.simpleName
}
