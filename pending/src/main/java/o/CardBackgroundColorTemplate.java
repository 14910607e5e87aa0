/*
 * Builds the collapsed and expanded notification views and the tap intent for one template, all
 * driven by the TemplateRenderer kept at construction. Both views depend on getTemplateVersion:
 * when it yields null, no view is built and each create method returns null. No dismiss intent is
 * made.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class CardBackgroundColorTemplate extends NotificationTemplate {
   private TemplateRenderer templateRenderer;

   public CardBackgroundColorTemplate(TemplateRenderer renderer, Bundle extras) {
      super(renderer);
      this.templateRenderer = renderer;
   }

   @Override
   protected RemoteViews createCollapsedView(Context context, TemplateRenderer renderer) {
      return this.getTemplateVersion() == null?null:(new SmallContentViews(context, this.getTemplateVersion(), renderer, 0, 8)).build();
   }

   @Override
   protected RemoteViews createExpandedView(Context context, TemplateRenderer renderer) {
      return this.getTemplateVersion() == null?null:(new BigContentViews(context, this.getTemplateVersion(), renderer)).build();
   }

   @Override
   protected PendingIntent createContentIntent(Context context, Bundle extras, int requestCode) {
      return PendingIntents.create(context, requestCode, extras, true, 30, this.templateRenderer);
   }

   /**
    * Prefers asInterface() when it is at least 10, and otherwise falls back to
    * ICustomTabsCallback$Stub$Proxy() with the same floor of 10. For example, a value of 12 gives
    * 12 * 1000 + 1000 = 13000. When neither value reaches 10, reportUnsupported() runs and null is
    * returned, which suppresses both views.
    */
   private final Integer getTemplateVersion() {
      Integer version;
      if(this.templateRenderer.asInterface() != -1 && this.templateRenderer.asInterface() >= 10) {
         version = this.templateRenderer.asInterface() * 1000 + 1000;
      } else if(this.templateRenderer.ICustomTabsCallback$Stub$Proxy() >= 10) {
         version = this.templateRenderer.ICustomTabsCallback$Stub$Proxy() * 1000 + 1000;
      } else {
         VersionHelper.reportUnsupported();
         version = null;
      }

      return version;
   }

   @Override
   protected PendingIntent createDismissIntent(Context context, Bundle extras, int requestCode) {
      return null;
   }
}
