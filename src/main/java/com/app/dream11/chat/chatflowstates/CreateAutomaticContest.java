/*
 * Builds the navigation state for automatic contest creation by storing the group id and source as
 * extras, which the two getters read back with "" as the fallback.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateAutomaticContest extends FlowState {
  public CreateAutomaticContest(String groupId, String source) {
    super(FlowStates.CREATE_AUTOMATIC_CONTEST, null, 2, null);
    this.putExtra("groupId", (Serializable) groupId);
    this.putExtra("source", (Serializable) source);
  }

  // Fills in the defaults for the arguments flagged in mask
  public CreateAutomaticContest(String groupId, String source, int mask, DefaultConstructorMarker marker) {
    // Bit 1 replaces groupId and bit 2 replaces source, each with "".
    this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
  }

  public CreateAutomaticContest() {
    // Mask 3 sets both bits, so the no-argument form stores "" under both keys.
    this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
  }

  public final String getGroupId() {
    return this.getString("groupId", (String)"");
  }

  public final String getSource() {
    return this.getString("source", (String)"");
  }
}
