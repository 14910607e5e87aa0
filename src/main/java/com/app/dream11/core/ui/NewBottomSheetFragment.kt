/*
 * A bottom sheet base that binds a layout given by fragmentLayout and drives it from a presenter
 * obtained in onCreate. onCreateView subscribes the presenter with this class's callbacks, starts
 * it with flowState and creates a progress helper that showHideProgressBar uses. Messages and
 * errors appear as snackbars on the binding root. Both the subscription and the presenter end in
 * onDestroyView, while flowState is kept in the instance-state bundle across recreation.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import o.ErrorInfo as ErrorEvent
import fonts.ErrorHandler
import fonts.BasePresenter as Presenter
import o.ProgressDialogHelper as ProgressHelper
import fonts.SnackbarUtils

abstract class NewBottomSheetFragment<T>(val isFullScreen: Boolean = false) : BottomSheetDialogFragment() {
  protected var binding: ViewDataBinding? = null

  lateinit var mPresenter: Presenter<T>
  lateinit var disposable: Disposable
  var flowState: FlowState? = null
  private var progressbar: ProgressHelper? = null
  private val FLOW_STATE = "flowState"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mPresenter = getPresenter()
    setSheetStyle()
    // Restoring here makes a saved flowState available before the view is created and the
    // presenter is started.
    updateFlowStateIfNull(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, fragmentLayout, container, false)
      binding?.lifecycleOwner = viewLifecycleOwner
    }
    disposable =
      mPresenter.onResume(::onFlowStateChange, ::onPageVMUpdate, ::onError, ::onSuccessMessage, ::onWarningMessage, ::showHideProgressBar, ::onViewEvent)
    updateFlowStateIfNull(savedInstanceState)
    mPresenter.onStart(flowState)
    // Created once per view from the current context; until then, the progress and cancelable
    // calls do nothing.
    progressbar = ProgressHelper(context)
    return binding?.root
  }

  abstract fun onPageVMUpdate(vm: T?)

  abstract val fragmentLayout: Int

  abstract fun getPresenter(): Presenter<T>

  protected open fun afterPageVM() {
  }

  open fun setSheetStyle() {
    setStyle(STYLE_NORMAL, 2131951933)
  }

  override fun onDestroyView() {
    disposable.dispose()
    // The presenter ends with the view here, so none of its work continues once the view is torn
    // down.
    mPresenter.onDestroy()
    super.onDestroyView()
  }

  open fun onError(errorModel: ErrorEvent) {
    binding?.root?.let {
      // Only msgText is shown, and the error's code and title are ignored.
      SnackbarUtils.show(contextForToast, it, "", errorModel.msgText, false)
    }
  }

  open fun onSuccessMessage(msg: String) {
    binding?.root?.let { SnackbarUtils.show(contextForToast, it, "", msg, true) }
  }

  open fun onWarningMessage(message: String?) {
    binding?.root?.let { SnackbarUtils.show(contextForToast, it, "", message) }
  }

  val contextForToast: Context?
    get() = if (context is BaseActivity) {
      (context as BaseActivity).baseContext
    } else context

  fun onFlowStateChange(flowState: FlowState) {
    // Flow changes reach the host only when it is a BaseActivity, otherwise they are dropped.
    if (context is BaseActivity) {
      (context as BaseActivity).performFlowOperation(flowState)
    }
  }

  open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
    // Keeps any flowState already set and accepts the saved value only when it is a FlowState.
    if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState) {
      if (flowState == null) flowState = savedInstanceState.getSerializable(FLOW_STATE) as FlowState
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    if (flowState != null) outState.putSerializable(FLOW_STATE, flowState)
    super.onSaveInstanceState(outState)
  }

  // Progress UI changes are posted to the main thread.
  open fun showHideProgressBar(show: Boolean) {
    // Showing calls show on the helper, and hiding goes through dismissDelayed rather than an
    // immediate dismiss.
    progressbar?.run { if (show) this.show() else dismissDelayed() }
  }

  open fun onViewEvent(data: Any?) {
  }

  protected open fun setCancelableProgressBar(cancelable: Boolean) {
    progressbar?.setCancelable(cancelable)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  open fun showError(view: View?, model: ErrorModel?, dismissible: Boolean) {
    // Passes its arguments straight to the shared ErrorHandler, so subclasses can override how
    // errors are presented.
    ErrorHandler.getInstance().showError(view, model, dismissible)
  }
}
