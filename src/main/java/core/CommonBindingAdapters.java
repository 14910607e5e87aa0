package core;

import android.view.View;

import com.app.dream11.chat.presenters.TaggedViewEventHandler;
import com.app.dream11.model.NewEvents;

import o.BindingAdaptersKt;
import o.ViewBindingAdapters;

/** The group leaderboard band's view adapters. */
public final class CommonBindingAdapters {

    private CommonBindingAdapters() {
    }

    /** Once the view shows, the handler hears the event named by its tag (through the app's eventTag adapter). */
    public static void setTaggedViewEventHandler(View view, String tag, TaggedViewEventHandler handler) {
        BindingAdaptersKt.setEventTag(view, tag, handler == null ? null : seen -> handler.invoke(new NewEvents(seen)));
    }

    /** Shows the view for true; false or no value hides it. */
    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.bindFlag(view, visible);
    }
}
