/*
 * Flow state for CHANGE_TEAM_NAME that carries one extra, the screen source under the key
 * "source", set either from the constructor argument or copied from an argument map.
 */
package com.app.dream11.myprofile.changeteamname;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;


public final class ChangeTeamNameFlowState extends FlowState {

  public ChangeTeamNameFlowState() {
    super(FlowStates.CHANGE_TEAM_NAME, null, 2, null);
  }

  public ChangeTeamNameFlowState(String screenSrc) {
    this();
    Intrinsics.checkNotNullParameter(screenSrc, "screenSrc");
    putExtra("source", ((Serializable) screenSrc));
  }

  @Override
  public void putAllExtras(Map<String, Serializable> map) {
    Intrinsics.checkNotNullParameter(map, "args");
    // Copies the map value unchecked, so a missing key passes null to putExtra.
    putExtra("source", map.get("source"));
  }

}
