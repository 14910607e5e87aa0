package com.app.dream11.di;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

import fonts.ApiService;
import fonts.AppInitializer;
import fonts.Checks;
import fonts.DrawableHolder;
import fonts.Provides;
import fonts.StartupInitializer;
import o.ActivityResultContracts$GetMultipleContents;
import o.ActivityResultContracts$PickContact;
import o.AnimatedStateListDrawableCompat;
import o.AppCompatResources;

public final class CoreModule {
    @Provides
    public final ApiService provideApiService() {
        // A null provider fails here instead of reaching callers.
        ApiService provider = ServiceFactory.getInstance().provider;
        Checks.checkNotNullExpressionValue(provider, "getInstance().provider");
        return provider;
    }

    @Provides
    public final AnimatedStateListDrawableCompat<DrawableHolder> provideAnimatedDrawable() {
        // This returns a shared static field cast to the provided type, so every caller gets the
        // same object.
        return (AnimatedStateListDrawableCompat) AppCompatResources.InstrumentAction;
    }

    @Provides
    public final IAppDataProvider provideAppDataProvider() {
        IAppDataProvider provider = DataHolderFactory.getInstance().getProvider();
        Checks.checkNotNullExpressionValue(provider, "getInstance().provider");
        return provider;
    }

    @Provides
    public final StartupInitializer provideInitializedInstance() {
        AppInitializer appInitializer = AppInitializer.INSTANCE;
        DreamApplication instance = DreamApplication.getInstance();
        Checks.checkNotNullExpressionValue(instance, "getInstance()");
        // This runs again, with an empty list, each time this provider is called.
        AppInitializer.initialize(instance, new ArrayList());
        AppInitializer appInitializer2 = AppInitializer.INSTANCE;
        // Disabling happens after initialize, and the method returns the same AppInitializer
        // singleton cast to StartupInitializer.
        AppInitializer.setEnabled(false);
        return (StartupInitializer) AppInitializer.INSTANCE;
    }

    @Provides
    public final ActivityResultContracts$PickContact provideContactPicker() {
        return (ActivityResultContracts$PickContact) ActivityResultContracts$GetMultipleContents.Instrument;
    }
}
