/*
 * Hosts the inflated pager layout and connects it to a PagerAnimationVM. The first VM set is bound
 * into the layout, builds a PagerAnimationController over the animation, selector and indicator
 * views, loads the VM's animation file and subscribes to the VM's active state to play or stop.
 * Page selections from the controller flow back through onPageSelected to the VM's listener. The
 * binding, controller, VM and subscription are mutable fields that the setters can replace, and
 * the single disposable is swapped on each new subscription.
 */
package com.app.dream11.ui.pagerAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import common.PagerAnimationBinding
import common.PagerAnimationController
import common.PagerAnimationVM
import io.reactivex.disposables.Disposable

class Dream11PagerAnimationView : FrameLayout, PagerAnimationController.PageSelectionListener {
    private var controller: PagerAnimationController? = null
    private var binding: PagerAnimationBinding? = null
    private var vm: PagerAnimationVM? = null
    /**
     * Holds at most one active-state subscription; each new subscribe disposes the previous one
     * first.
     */
    private var disposable: Disposable? = null

    /**
     * Leaves binding null, so a VM set later creates no controller unless setBinding or
     * setPagerAnimationController supplies one first.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PagerAnimationBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setBinding(binding: PagerAnimationBinding?) {
        this.binding = binding
    }

    fun setPagerAnimationController(controller: PagerAnimationController?) {
        this.controller = controller
    }

    fun setPagerAnimationVM(vm: PagerAnimationVM?) {
        // A second call is ignored even with a different VM, so swapping VMs takes setVm then
        // subscribeToVm, a path that skips binding and controller setup.
        if (this.vm != null) return
        this.vm = vm
        vm?.let { actualVm ->
            binding?.apply {
                // 62 is the binding variable id of the view model
                setVariable(62, actualVm)
                // If a controller was already supplied through setPagerAnimationController, it is
                // kept and the animation file is not loaded here.
                if (controller == null) {
                    controller = PagerAnimationController(
                        animationView = animationView,
                        selectorView = loginPageSelector,
                        selectorIndicator = pageIndicator,
                        pagerSelectionListener = this@Dream11PagerAnimationView,
                        animationConfig = actualVm.config
                    )
                    animationView.setAnimation(actualVm.fileName)
                }
            }
            disposable?.dispose()
            disposable = actualVm
                .activeState
                .asObservable()
                .subscribe {
                    // True plays and false stops; with no controller, both do nothing.
                    if (it) {
                        playAnimation()
                    } else {
                        stopAnimation()
                    }
                }
        }
    }

    fun getVM() = vm

    /**
     * Swaps the VM without touching the subscription, binding or controller; the old subscription
     * keeps running until subscribeToVm or dispose.
     */
    fun setVm(vm: PagerAnimationVM?) {
        this.vm = vm
    }

    fun playAnimation() {
        controller?.play()
    }

    fun stopAnimation() {
        controller?.stop()
    }

    /**
     * Ends only the subscription; the controller and VM stay set, and a later subscribeToVm
     * resumes following the active state.
     */
    fun dispose() {
        disposable?.dispose()
    }

    /**
     * When no VM is set, this does nothing and leaves any existing subscription in place.
     */
    fun subscribeToVm() {
        vm?.let { actualVm ->
            disposable?.dispose()
            disposable = actualVm
                .activeState
                .asObservable()
                .subscribe {
                    if (it) {
                        playAnimation()
                    } else {
                        stopAnimation()
                    }
                }
        }
    }

    /**
     * Relays the controller's page callback to the current VM's listener, and the callback is
     * dropped when no VM is set.
     */
    override fun onPageSelected(page: Int) {
        vm?.listener?.onPageSelected(page)
    }
}
