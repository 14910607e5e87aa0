/*
 * Holds one process-wide region, starting at AUTO, which setRegion and getRegion write and read
 * under the class lock, and each overwrite is logged. The environment is fixed to production,
 * isEnabled always returns true, and clear does nothing.
 */
package app;

import com.amazon.identity.auth.device.api.authorization.Region;

public abstract class RegionSettings {
   private static final String TAG;
   private static Region currentRegion;

   static {
      TAG = "cd";
      currentRegion = Region.AUTO;
   }

   public static unnamed.Environment getEnvironment() {
      return unnamed.Environment.PROD;
   }

   public static boolean isEnabled() {
      return true;
   }

   public static void clear() {
   }

   public static void setRegion(Region region) {
      // The same class lock guards getRegion, so a reader never sees a write partway through.
      synchronized(RegionSettings.class) {
         currentRegion = region;
         Logger2.log(TAG, "App Region overwritten : " + currentRegion.toString());
      }
   }

   public static Region getRegion() {
      Region region;
      synchronized(RegionSettings.class) {
         region = currentRegion;
      }

      return region;
   }
}
