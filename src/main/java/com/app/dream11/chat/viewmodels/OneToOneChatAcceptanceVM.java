/*
 * Immutable holder for the reject, accept and block actions and the description text of a
 * one-to-one chat acceptance prompt. This class only stores and hands out these callbacks and
 * never invokes them.
 */
package com.app.dream11.chat.viewmodels;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OneToOneChatAcceptanceVM {

    private final Function0<Unit> onReject;
    private final Function0<Unit> onAccept;
    private final Function0<Unit> onBlocked;
    private final String description;

    public OneToOneChatAcceptanceVM(Function0<Unit> onReject,
                                    Function0<Unit> onAccept,
                                    Function0<Unit> onBlocked, String description) {
        // Each argument is checked before any field is set, so a null callback or description
        // throws a NullPointerException and no partly built object results.
        Intrinsics.checkNotNullParameter(onReject, "onReject");
        Intrinsics.checkNotNullParameter(onAccept, "onAccept");
        Intrinsics.checkNotNullParameter(onBlocked, "onBlocked");
        Intrinsics.checkNotNullParameter(description, "description");
        this.onReject = onReject;
        this.onAccept = onAccept;
        this.onBlocked = onBlocked;
        this.description = description;
    }

    public final Function0<Unit> getOnReject() {
        return this.onReject;
    }

    public final Function0<Unit> getOnAccept() {
        return this.onAccept;
    }

    public final Function0<Unit> getOnBlocked() {
        return this.onBlocked;
    }

    public final String getDescription() {
        return this.description;
    }
}
