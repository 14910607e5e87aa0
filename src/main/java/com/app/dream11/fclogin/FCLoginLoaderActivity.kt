/*
 * Shows the FC login loader fragment full screen with no toolbar and closes itself when an
 * FC_LOGIN_COMPLETED event arrives on FeatureUpdateBus. onCreate sets the layout, shows the
 * fragment tagged FC_LOGIN_LOADER and subscribes to the bus. The subscription is held in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.app.dream11.fclogin

import android.os.Bundle

import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R

import common.FCLoginLoaderView
import common.FeatureUpdateBus
import common.FragmentHelper
import io.reactivex.disposables.CompositeDisposable

class FCLoginLoaderActivity : BaseActivity(), FCLoginLoaderView {
    val prefs by lazy {
        ServiceFactory.getInstance().device.get().storage.preferences
    }

    val disposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.fc_login_loader_fragment)
        hideToolbar()
        mFragmentHelper.showFragment(D11FCLoginLoaderFragment(), FlowStates.FC_LOGIN_LOADER.name)
        disposable.add(
            FeatureUpdateBus().observe().subscribe {
                // Events of any other type are ignored.
                if (it.eventType == EventType.FC_LOGIN_COMPLETED) {
                    // The preference is written before the activity finishes.
                    prefs.putBoolean("clearDeeplink", true)
                    onBackPressed()
                }
            },
        )
    }

    override fun handleFlowState(state: FlowState?): Boolean {
        // The loader's own flow state is consumed here, and every other state goes to the base
        // handling.
        if (state?.flowState == FlowStates.FC_LOGIN_LOADER) {
            return true
        }
        return super.handleFlowState(state)
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    /**
     * Back always finishes this activity without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Default back handling is sent to the same finish path.
     */
    override fun invokeDefaultOnBackPressed() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * This is lazy, so it is first built at showFragment in onCreate, after setChildsContent has
     * set the layout.
     */
    private val mFragmentHelper by lazy {
        FragmentHelper(supportFragmentManager, R.id.fcLoginLoader)
    }
}
