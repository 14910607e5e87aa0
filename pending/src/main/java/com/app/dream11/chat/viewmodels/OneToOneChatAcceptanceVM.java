package com.app.dream11.chat.viewmodels;

import shared.Callback;
import shared.ParameterChecks;
import shared.VoidResult;

/**
 * Immutable holder for the reject, accept and block callbacks and the description text, all fixed
 * at construction.
 */
public final class OneToOneChatAcceptanceVM {

    private final Callback<VoidResult> onReject;
    private final Callback<VoidResult> onAccept;
    private final Callback<VoidResult> onBlocked;
    private final String description;

    public OneToOneChatAcceptanceVM(Callback<VoidResult> onReject,
                                    Callback<VoidResult> onAccept,
                                    Callback<VoidResult> onBlocked, String description) {
        // All four arguments are required. A null one fails here, before any field is assigned, so
        // no partly built instance can exist.
        ParameterChecks.checkParameterNotNull(onReject, "onReject");
        ParameterChecks.checkParameterNotNull(onAccept, "onAccept");
        ParameterChecks.checkParameterNotNull(onBlocked, "onBlocked");
        ParameterChecks.checkParameterNotNull(description, "description");
        this.onReject = onReject;
        this.onAccept = onAccept;
        this.onBlocked = onBlocked;
        this.description = description;
    }

    public final Callback<VoidResult> getOnReject() {
        return this.onReject;
    }

    public final Callback<VoidResult> getOnAccept() {
        return this.onAccept;
    }

    public final Callback<VoidResult> getOnBlocked() {
        return this.onBlocked;
    }

    public final String getDescription() {
        return this.description;
    }
}
