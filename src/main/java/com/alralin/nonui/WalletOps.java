package com.alralin.nonui;

/**
 * Facade for the wallet operations that {@link AlraLin} hands out.
 */
public final class WalletOps {
    public static final WalletOps INSTANCE = new WalletOps();

    private WalletOps() {
    }
}
