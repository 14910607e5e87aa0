package app;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

public final class ContextProviderFactory implements InstanceProvider {
   private final NetworkModule module;

   public ContextProviderFactory(NetworkModule module) {
      this.module = module;
   }

   public static ContextProviderFactory create(NetworkModule module) {
      return new ContextProviderFactory(module);
   }

   public static Context contextOf(NetworkModule module) {
      // The module is asked again on every call; nothing is cached.
      return ProvisionChecks.checkProvided(module.provideContext());
   }

   @Override
   public Object provide() {
      // Same result as getContext.
      return this.getContext();
   }

   public Context getContext() {
      return contextOf(this.module);
   }
}
