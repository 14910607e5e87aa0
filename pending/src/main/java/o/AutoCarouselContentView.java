/*
 * Fills in the remote view content for an image carousel that flips through slides on its own,
 * using a Context and a TemplateRenderer. The superclass constructor receives the context, the
 * renderer and a layout id. The constructor then sets the title text, sets the flipper's interval
 * and adds one image view per entry. Each helper writes into the RemoteViews returned by
 * InstrumentAction(), so it relies on the superclass constructor having run first.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import java.util.AbstractCollection;
import java.util.AbstractList;

public final class AutoCarouselContentView extends createServiceIntent {
    public AutoCarouselContentView(Context context, TemplateRenderer renderer) {
        super(context, renderer, sendExtraCommand.valueOf.auto_carousel);
        // Each argument is passed here with its own name before the renderer is read.
        getVisibleVirtualViews.InstrumentAction(context, "context");
        getVisibleVirtualViews.InstrumentAction(renderer, "renderer");
        setTitle(renderer.onActivityResized());
        setFlipInterval(renderer.getInitSettings());
        addImages();
    }

    private final void setTitle(String title) {
        // A null or empty title leaves the msg view as the layout defines it.
        if (title != null && title.length() > 0) {
            // From API 24 the two-argument fromHtml takes flags, here 0; older releases only have
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                InstrumentAction().setTextViewText(sendExtraCommand.Instrument.msg, (CharSequence) Html.fromHtml(title, 0));
            } else {
                InstrumentAction().setTextViewText(sendExtraCommand.Instrument.msg, (CharSequence) Html.fromHtml(title));
            }
        }
    }

    private final void setFlipInterval(int interval) {
        // RemoteViews.setInt calls a method named setFlipInterval with an int on the view_flipper
        // view when the views are applied.
        InstrumentAction().setInt(sendExtraCommand.Instrument.view_flipper, "setFlipInterval", interval);
    }

    private final void addImages() {
        AbstractCollection images = valueOf().HaptikSDK$a();
        getVisibleVirtualViews.InstrumentAction(images);
        int size = images.size();
        for (int index = 0; index < size; index++) {
            // Each index gets a fresh image layout inflated from this app's package, so each slide
            // has its own view.
            RemoteViews imageRemoteView = new RemoteViews(Instrument().getPackageName(), sendExtraCommand.valueOf.image_view);
            int fimg = sendExtraCommand.Instrument.fimg;
            // The string list is fetched again on each pass instead of reusing images.
            AbstractList imageList = valueOf().HaptikSDK$a();
            getVisibleVirtualViews.InstrumentAction(imageList);
            wrapCallback.InstrumentAction(fimg, (String) imageList.get(index), imageRemoteView, Instrument());
            // When wrapCallback.values() is true, this slide is not added to the flipper and
            // onUnbind.$values() runs instead.
            if (!wrapCallback.values()) {
                InstrumentAction().addView(sendExtraCommand.Instrument.view_flipper, imageRemoteView);
            } else {
                onUnbind.$values();
            }
        }
    }
}
