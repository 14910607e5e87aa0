/*
 * Chooses the notification views and tap intent for a card template. The views come from the
 * renderer passed to each call, while the content intent uses the renderer stored at construction.
 * The collapsed view depends on the renderer's onPostMessage() value; the expanded view does not.
 * No dismiss intent is made.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class CardElevationTemplate extends NotificationTemplate {
   private TemplateRenderer templateRenderer;

   public CardElevationTemplate(TemplateRenderer renderer) {
      super(renderer);
      this.templateRenderer = renderer;
   }

   @Override
   protected RemoteViews createCollapsedView(Context context, TemplateRenderer renderer) {
      boolean textOnly;
      // Only the exact string "text_only" selects TextOnlyViews; null or any other value falls
      // through to ImageViews.
      if(renderer.onPostMessage() != null && renderer.onPostMessage().equals("text_only")) {
         textOnly = true;
      } else {
         textOnly = false;
      }

      if(textOnly) {
         return new TextOnlyViews(context, renderer).build();
      } else {
         return new ImageViews(context, renderer).build();
      }
   }

   @Override
   protected RemoteViews createExpandedView(Context context, TemplateRenderer renderer) {
      return new BigTextViews(context, renderer).build();
   }

   @Override
   protected PendingIntent createContentIntent(Context context, Bundle extras, int requestCode) {
      return PendingIntents.create(context, requestCode, extras, true, 29, this.templateRenderer);
   }

   @Override
   protected PendingIntent createDismissIntent(Context context, Bundle extras, int requestCode) {
      return null;
   }
}
