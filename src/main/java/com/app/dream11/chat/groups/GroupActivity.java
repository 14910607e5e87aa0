package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

public final class GroupActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setStatusBarColor(2131099876);
    setToolbarBackgroundColor(2131099821);
  }

  @Override
  public boolean shouldHideSoftInput() {
    return false;
  }

  @Override
  public boolean handleFlowState(FlowState flowState) {
    return super.handleFlowState(flowState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // Only the toolbar home button is consumed, acting as back. Every other item returns false and
    // stays unhandled by this activity.
    if (menuItem.getItemId() != android.R.id.home) {
      return false;
    }
    onBackPressed();
    return true;
  }
}
