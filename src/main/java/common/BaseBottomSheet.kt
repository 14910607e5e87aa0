package common

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable

/**
 * A bottom-sheet dialog run by a presenter: the layout is inflated with its binding, and on [show]
 * the presenter starts with the flow state; each page VM it posts is bound under
 * [getBindingVariableId] and each view event goes to [onViewEvent]. Closing the sheet calls
 * [onHide], which ends those subscriptions.
 */
abstract class BaseBottomSheet<VM>(
    activity: BaseActivity,
    cancelable: Boolean,
    private val flowState: FlowState,
    expanded: Boolean,
    style: Int
) : BottomSheetDialog(activity, style) {
    private val binding: ViewDataBinding?
    private var presenter: ScreenPresenter<VM>? = null
    private var disposable: Disposable? = null

    val pageVM: VM?
        get() = presenter?.pageVM

    init {
        setCancelable(cancelable)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, getLayout(), null, false)
        setContentView(binding?.root ?: inflater.inflate(getLayout(), null))
        if (expanded) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        setOnDismissListener { onHide() }
    }

    abstract fun getLayout(): Int

    abstract fun getBindingVariableId(): Int

    abstract fun getScreenPresenter(): ScreenPresenter<VM>

    fun getBinding(): ViewDataBinding? = binding

    override fun show() {
        val presenter = getScreenPresenter()
        this.presenter = presenter
        disposable?.dispose()
        disposable = presenter.onResume(
            {}, { binding?.setVariable(getBindingVariableId(), it) }, {}, {}, {}, {}, { onViewEvent(it) }
        )
        presenter.onStart(flowState)
        super.show()
    }

    open fun onViewEvent(data: Any?) {
    }

    open fun onHide() {
        disposable?.dispose()
        disposable = null
    }
}
