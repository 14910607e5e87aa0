/*
 * Hosts the group chat screens. On first creation it colours the status bar and toolbar and runs
 * the flow state carried in its intent. It shows the image edit fragment itself for
 * CROP_SHARE_IMAGE states and hands every other state to BaseActivity.
 */
package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.chat.EditChatImageFragment;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

public final class GroupActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setStatusBarColor(2131099876);
    setToolbarBackgroundColor(2131099821);
    // The flow state that opened this screen comes with its intent (BaseActivity.performFlowOperation's "Flow_State").
    if (bundle == null) {
      // Run only when there is no saved state, so that recreating the activity does not start the
      // flow a second time.
      performFlowOperation((FlowState) getIntent().getSerializableExtra("Flow_State"));
    }
  }

  @Override
  public boolean shouldHideSoftInput() {
    return false;
  }

  @Override
  public boolean handleFlowState(FlowState flowState) {
    // The chat's image edit screen, opened by the chat window for the picked image.
    if (flowState != null && flowState.getFlowState() == FlowStates.CROP_SHARE_IMAGE) {
      EditChatImageFragment fragment = new EditChatImageFragment();
      fragment.setFlowState(flowState);
      // The flow state's string serves as the fragment tag.
      getFragmentHelper().showFragment(fragment, flowState.getFlowState().getString());
      return true;
    }
    return super.handleFlowState(flowState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // Only the toolbar's Up arrow is handled, and it is treated as back; other items return false
    // so they stay unconsumed.
    if (menuItem.getItemId() != android.R.id.home) {
      return false;
    }
    onBackPressed();
    return true;
  }
}
