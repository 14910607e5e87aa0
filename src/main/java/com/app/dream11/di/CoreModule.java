/*
 * Dagger provider methods that hand out shared instances taken from singletons: the service
 * provider, the message pool, the app data provider and the contact picker contract. The startup
 * initializer provider also has side effects. It initializes the initializer with the application
 * instance and an empty list, then disables it before returning it.
 */
package com.app.dream11.di;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

import common.ServiceProvider;
import fonts.AppInitializer;
import kotlin.jvm.internal.Intrinsics;
import dagger.Provides;
import fonts.StartupInitializer;
import o.ActivityResultContracts$GetMultipleContents;
import o.ActivityResultContracts$PickContact;
import o.AppMessagePool;
import o.MessagePool;
import o.PoolMessage;

public final class CoreModule {
    @Provides
    public final ServiceProvider provideApiService() {
        // The non-null check throws if the factory has no provider yet, so ServiceFactory must be
        // set up before this binding is requested.
        ServiceProvider provider = ServiceFactory.getInstance().serviceProvider;
        Intrinsics.checkNotNullExpressionValue(provider, "getInstance().provider");
        return provider;
    }

    @Provides
    public final MessagePool<PoolMessage> provideAnimatedDrawable() {
        return AppMessagePool.INSTANCE;
    }

    @Provides
    public final IAppDataProvider provideAppDataProvider() {
        IAppDataProvider provider = DataHolderFactory.getInstance().getProvider();
        Intrinsics.checkNotNullExpressionValue(provider, "getInstance().provider");
        return provider;
    }

    @Provides
    public final StartupInitializer provideInitializedInstance() {
        AppInitializer appInitializer = AppInitializer.INSTANCE;
        DreamApplication instance = DreamApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // Initialization must come before setEnabled(false), so the returned instance is both
        // initialized and disabled. Nothing here caches the result, so each call repeats both
        // steps.
        AppInitializer.initialize(instance, new ArrayList());
        AppInitializer appInitializer2 = AppInitializer.INSTANCE;
        AppInitializer.setEnabled(false);
        return (StartupInitializer) AppInitializer.INSTANCE;
    }

    @Provides
    public final ActivityResultContracts$PickContact provideContactPicker() {
        // The cast needs the GetMultipleContents field to hold a PickContact object; otherwise
        // injection fails with a ClassCastException.
        return (ActivityResultContracts$PickContact) ActivityResultContracts$GetMultipleContents.Instrument;
    }
}
