package com.alralin.nonui;

/**
 * Facade for the net banking operations that {@link AlraLin} hands out.
 */
public final class NetBankingOps {
    public static final NetBankingOps INSTANCE = new NetBankingOps();

    private NetBankingOps() {
    }
}
