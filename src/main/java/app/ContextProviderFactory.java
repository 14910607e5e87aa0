/*
 * A Dagger factory for the Context from the network module. Both get and the static contextOf call
 * the module's provideContext on every request, and Dagger's provides check rejects a null result.
 */
package app;
import dagger.internal.Preconditions;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory {
   private final NetworkModule module;

   public ContextProviderFactory(NetworkModule module) {
      this.module = module;
   }

   public static ContextProviderFactory create(NetworkModule module) {
      return new ContextProviderFactory(module);
   }

   public static Context contextOf(NetworkModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideContext());
   }

   @Override
   public Object get() {
      return this.getContext();
   }

   public Context getContext() {
      return contextOf(this.module);
   }
}
