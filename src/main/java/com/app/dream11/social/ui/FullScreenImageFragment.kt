/*
 * Shows an image from an ImageVM supplied by a lazily created image presenter. Each page VM update
 * binds the VM to the layout and sets up the toolbar again.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.View
import com.app.dream11.dream11.BaseFragmentMVP
import common.BasePresenter
import common.ImageFragmentBinding
import common.ImageVM
import common.PresenterFactory

class FullScreenImageFragment : BaseFragmentMVP<ImageVM>() {
    private val imagePresenter by lazy {
        PresenterFactory.getInstance().createImagePresenter()
    }

    /**
     * This stays null until onViewCreated, and also stays null if the root binding is not an
     * ImageFragmentBinding.
     */
    private var binding : ImageFragmentBinding?=null

    override fun getPresenter(): BasePresenter<ImageVM> {
        return imagePresenter
    }

    override fun getFragmentLayout(): Int {
        return 2131558625
    }

    override fun onPageVMUpdate(pvm: ImageVM?) {
        updateImage(pvm as ImageVM?)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding = (rootBinding as? ImageFragmentBinding)
    }

    fun updateImage(vm: ImageVM?) {
        // The VM is always bound. The toolbar becomes the support action bar only when the typed
        // binding exists, and after that the back arrow is shown and the toolbar hidden.
        rootBinding.setVariable(53, vm)
        binding?.let {
            baseActivity.setSupportActionBar(it.toolbar)
        }
        baseActivity.showBackArrow()
        hideToolBar()
    }


}
