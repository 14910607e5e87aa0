/*
 * Holds an Android context and two config providers supplied by injection, so callers give only a
 * name to get StopParams; the primary config is passed to StopParams.create before the secondary
 * one.
 */
package o;

import android.content.Context;

class StopParamsFactory {
   private final Context context;
   private final ConfigProvider secondaryConfig;
   private final ConfigProvider primaryConfig;

   @InjectConstructor
   StopParamsFactory(Context context, ConfigProvider primaryConfig, ConfigProvider secondaryConfig) {
      this.context = context;
      this.primaryConfig = primaryConfig;
      this.secondaryConfig = secondaryConfig;
   }

   StopParams create(String name) {
      return StopParams.create(this.context, this.primaryConfig, this.secondaryConfig, name);
   }
}
