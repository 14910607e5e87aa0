/*
 * Shows a full-screen image in the same way as FullScreenImageActivity, but answers only the
 * FULL_SCREEN_IMAGE_WITH_BLOCK_SS flow state. On first creation the intent's "Flow_State" extra
 * goes to performFlowOperation, and handleFlowState puts a new FullScreenImageFragment holding
 * that state into containerMain. The class also declares BlockSsHost without adding any members of
 * its own here.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.BlockSsHost
import common.FragmentSwitcher

class FullScreenImageWithBlockSSActivity : BaseActivity(), BlockSsHost {

    /**
     * Lazy, so the fragment manager is read only after the activity exists.
     */
    private val imageFragmentHelper by lazy {
        FragmentSwitcher(supportFragmentManager, R.id.containerMain)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(2131099708)
        setChildsContent(layoutInflater.inflate(2131558435, null))
        hideToolbar()
        // The flow state that opened this screen comes with its intent (BaseActivity.performFlowOperation's "Flow_State").
        if (savedInstanceState == null) {
            // This is skipped after recreation, because the fragment manager restores the shown
            // fragment.
            performFlowOperation(intent.getSerializableExtra("Flow_State") as FlowState?)
        }
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        // A null state goes to the base class, and any other type returns false.
        flowState ?: return super.handleFlowState(flowState)
        return when (flowState.flowState) {
            FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS -> {
                imageFragmentHelper.showFragment(FullScreenImageFragment().apply {
                    this.flowState = flowState
                }, flowState.flowState.string)
                true
            }
            else -> {
                false
            }
        }
    }
}
