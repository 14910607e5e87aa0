/*
 * Immutable, serializable holder for a KycInfo, the withJit flag and a nullable d11Winnings
 * amount. The primary constructor rejects a null kycInfo. The mask constructor fills in defaults
 * and then delegates to it.
 */
package com.alralin.commons.wallets;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DreamXWalletInfo implements Serializable {

    private final KycInfo kycInfo;
    private final boolean withJit;
    private final Double d11Winnings;

    public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings) {
        Intrinsics.checkNotNullParameter(kycInfo, "kycInfo");

        this.kycInfo = kycInfo;
        this.withJit = withJit;
        this.d11Winnings = d11Winnings;
    }

    // Applies the defaults for the parameters flagged in mask.
    public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings, int mask, DefaultConstructorMarker marker) {
        // Bit 2 resets withJit to false and bit 4 resets d11Winnings to null. Bit 1 is never
        // tested, so kycInfo always passes through and is null-checked. Example: mask 6 yields
        // (kycInfo, false, null).
        this(kycInfo, (mask & 2) != 0 ? false : withJit, (mask & 4) != 0 ? null : d11Winnings);
    }

    public final Double getD11Winnings() {
        return this.d11Winnings;
    }

    public final KycInfo getKycInfo() {
        return this.kycInfo;
    }

    public final boolean getWithJit() {
        return this.withJit;
    }
}
