/*
 * Fills a notification's remote views from a template renderer. The constructor picks a layout and
 * initializes views, then sets title, subtitle, big text, description, color, message, actions,
 * big image and deep link in that order. The message is rendered as HTML, and the big image view
 * is hidden when there is no image URL or the loader reports no loaded image.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class NotificationRenderer extends NotificationBuilderBase
{
    public NotificationRenderer(final Context context, final TemplateRenderer templateRenderer, final int n, final int n2) {
        // Bit 0x4 of n2 replaces the given layout with the image-only big layout; for example, n2
        // = 5 has that bit set and n2 = 3 does not.
        this(context, templateRenderer, (n2 & 0x4) != 0x0 ? R.layout.image_only_big : n);
    }
    
    public NotificationRenderer(final Context context, final TemplateRenderer templateRenderer, final int n) {
        super(context, n, templateRenderer);
        this.initViews();
        this.setTitle(templateRenderer.ICustomTabsCallback$Stub());
        this.setSubtitle(templateRenderer.ak$a());
        this.setBigText(templateRenderer.invoke());
        this.setContentDescription(templateRenderer.onTransact());
        this.setColor(templateRenderer.ak());
        this.setMessage(templateRenderer.onActivityResized());
        this.setActions();
        this.setBigImage(templateRenderer.HaptikSDK$b());
        this.setDeepLink(templateRenderer.ak$b());
    }
    
    private final void setMessage(final String text) {
        // b is true only for a non-empty string, so a null or empty message leaves the message
        // view untouched.
        boolean b = false;
        Label_0039: {
            if (text != null) {
                final CharSequence charSequence = text;
                if (charSequence.length() > 0) {
                    b = true;
                    break Label_0039;
                }
            }
            b = false;
        }
        if (b) {
            // API 24 and later use the overload with a flag (0, legacy mode); older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                this.getRemoteViews().setTextViewText(R.id.msg, (CharSequence)Html.fromHtml(text, 0));
                return;
            }
            this.getRemoteViews().setTextViewText(R.id.msg, (CharSequence)Html.fromHtml(text));
        }
    }
    
    private final void setBigImage(final String s) {
        int n = 0;
        Label_0026: {
            if (s != null) {
                final CharSequence charSequence = s;
                if (charSequence.length() > 0) {
                    n = 1;
                    break Label_0026;
                }
            }
            n = 0;
        }
        if (n != 0) {
            // If the loader then reports no loaded image, the view is set to 8 (View.GONE) so that
            // no empty space is shown.
            ImageLoader.load(R.id.big_image, s, this.getRemoteViews(), this.getNotificationId());
            if (!ImageLoader.isLoaded()) {
                this.getRemoteViews().setViewVisibility(R.id.big_image, 8);
            }
            return;
        }
        // Without a URL the view is hidden the same way.
        this.getRemoteViews().setViewVisibility(R.id.big_image, 8);
    }
}
