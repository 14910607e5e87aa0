/*
 * Builds the navigation state for the user search home screen and stores a source string and an
 * integer flowType as extras.
 */
package com.app.dream11.social.usersearch.flowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSearchFlowState extends FlowState {
    public static final String FLOW_TYPE = "flowType";
    public static final Companion Companion = new Companion((byte) 0);
    public static final String SOURCE = "source";


    public UserSearchFlowState(String source, int flowType) {
        super(FlowStates.USER_SEARCH_HOME, null, 2, null);
        Intrinsics.checkNotNullParameter(source, "source");
        // The literal "source" equals the SOURCE key, so getSource reads back the value written
        // here.
        this.putExtra("source", (Serializable) source);
        // flowType is boxed to an Integer to fit the Serializable extra.
        this.putExtra(FLOW_TYPE, (Serializable) Integer.valueOf(flowType));
    }

    // Bit 2 of defaultsMask means flowType falls back to 2
    public UserSearchFlowState(String source, int flowType, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        // For example, mask 2 stores flowType 2 whatever value was passed, and any mask without
        // that bit keeps the caller's value.
        this(source, (defaultsMask & 2) != 0 ? 2 : flowType);
    }

    public final String getSource() {
        return this.getString("source", "");
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
