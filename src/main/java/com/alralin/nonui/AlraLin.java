package com.alralin.nonui;

import android.app.Application;
import android.content.Context;

import com.alralin.commons.storage.SharedPreferencesStorage;

import fonts.Bootstrapper;
import kotlin.jvm.internal.Intrinsics;
import fonts.Environment;

/**
 * <h1>Contains methods specific to each supported payment method.</h1>
 * The SDK is initialised using {@link AlraLin#init(Application)}
 * <br>
 * <h2>Supported payment methods are:</h2>
 * - {@link CardOps} <br>
 * - {@link WalletOps} <br>
 * - {@link NetBankingOps} <br>
 * - {@link UpiOps} <br>
 * - {@link PayLaterOps} <br>
 */
public final class AlraLin {
    /**
     * The getters below always return these same shared singleton instances.
     */
    private final static WalletOps WALLET = WalletOps.INSTANCE;
    private final static CardOps CARD = CardOps.INSTANCE;
    private final static UpiOps UPI = UpiOps.INSTANCE;
    private final static NetBankingOps NET_BANKING = NetBankingOps.INSTANCE;
    private final static PayLaterOps PAY_LATER = PayLaterOps.INSTANCE;

    public static WalletOps getWallet() {
        return WALLET;
    }

    public static CardOps getCard() {
        return CARD;
    }

    public static UpiOps getUpi() {
        return UPI;
    }

    public static NetBankingOps getNetBanking() {
        return NET_BANKING;
    }

    public static PayLaterOps getPayLater() {
        return PAY_LATER;
    }

    /**
     * Install the bootstrapper and set the environment context first. UPI is the only ops object
     * initialised here, and it runs after the context is set.
     */
    public static void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Bootstrapper.INSTANCE.install(application);
        Environment.Companion.setContext(application);
        AlraLin.UPI.init(application);
    }

    /**
     * Clears only what SharedPreferencesStorage holds for this context. It does not undo init or
     * reset the ops objects.
     */
    public static void wipe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new SharedPreferencesStorage(context).clear();
    }
}
