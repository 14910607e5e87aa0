/*
 * Hosts a React view with a full-screen loader overlay on top of it: a coloured backdrop with a
 * looping Lottie logo, shown until the presenter calls removeLoader. onCreate creates the root
 * FrameLayout and gets the presenter from PresenterFactory. onCreateView then adds the React view
 * and the overlay to that root. onCreate must run before onCreateView because rootView is
 * lateinit. removeLoader reads progressBarLayout, which is only assigned once createLoaderLayout
 * has run.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.app.dream11.dream11.BaseActivity
import com.app.dream11Pro.R
import com.garmeza.react.D11ReactFragment

import common.D11FCLoginLoaderPresenter
import common.D11FCLoginLoaderView
import common.MainThreadHelper
import common.PresenterFactory

class D11FCLoginLoaderFragment : D11ReactFragment(), D11FCLoginLoaderView {
    lateinit var presenter: D11FCLoginLoaderPresenter
    lateinit var rootView: FrameLayout
    lateinit var progressBarLayout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = FrameLayout(requireContext())
        presenter = PresenterFactory.getInstance().getD11FCLoginLoaderPresenter(this)
    }

    private fun createLoaderLayout(): FrameLayout {
        progressBarLayout = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(context, R.color.RC100))
        }
        val lottieViewLayoutParams = FrameLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT,
        ).apply {
            // These fixed 150-pixel sizes replace the MATCH_PARENT and WRAP_CONTENT passed to the
            // constructor.
            width = 150
            height = 150
            gravity = Gravity.CENTER
        }
        progressBarLayout.addView(
            LottieAnimationView(activity).apply {
                layoutParams = lottieViewLayoutParams
                setAnimation(R.raw.d11_logo)
                // The logo keeps looping until the overlay is detached in removeLoader.
                loop(true)
                playAnimation()
            },
        )
        return progressBarLayout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Wrap the React view together with the loader overlay only once
        if (rootView.indexOfChild(
                super.onCreateView(
                    inflater, container,
                    savedInstanceState,
                ),
            ) == -1
        ) {
            // The React view is added first and the overlay second, so the FrameLayout draws the
            // overlay on top of it.
            MainThreadHelper.runOnMainThread {
                rootView.addView(
                    super.onCreateView(
                        inflater, container,
                        savedInstanceState,
                    ),
                )
                rootView.addView(createLoaderLayout())
            }
        }
        // rootView is returned whether or not the children were added here.
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // If there is no parent fragment, or its activity is not a BaseActivity, the toolbar is
        // left as it is.
        val baseActivity = parentFragment?.activity as? BaseActivity
        baseActivity?.hideToolbar()
    }

    override fun removeLoader() {
        MainThreadHelper.runOnMainThread {
            // After the first call the overlay is GONE, so later calls do nothing and the
            // presenter is told only once.
            if (progressBarLayout.visibility == View.VISIBLE) {
                progressBarLayout.visibility = View.GONE
                rootView.removeView(progressBarLayout)
                presenter.onLoaderRemoved()
            }
        }
    }
}
