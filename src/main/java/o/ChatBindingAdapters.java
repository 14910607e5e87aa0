package o;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.app.dream11Pro.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view adapters the chat row's binding calls (the tree's binding adapters, o/BindingAdapters.kt, wait: these are
 * theirs under the names the binding gives them, with only what the row uses).
 */
public final class ChatBindingAdapters {

    private ChatBindingAdapters() {
    }

    /** The picture at the URL; the placeholder while it loads, if it fails, or with no URL. */
    public static void setCoverPic(ImageView view, String url, int placeholderRes) {
        ImageBindingAdapters.loadImageWithPlaceholders(view, url, AppCompatResources.getDrawable(view.getContext(), placeholderRes),
            AppCompatResources.getDrawable(view.getContext(), placeholderRes), false, null, null, null);
    }

    /** Tells the callback of each attach (true) and detach; with shouldBeVisible, only while the view shows. */
    public static void setViewAttachedCallback(View view, Function1<Boolean, Unit> callback, Boolean shouldBeVisible) {
        View.OnAttachStateChangeListener old = (View.OnAttachStateChangeListener) view.getTag(R.id.attached_to_window_listener);
        if (old != null) {
            view.removeOnAttachStateChangeListener(old);
        }
        if (callback == null) {
            return;
        }
        boolean visibleOnly = Boolean.TRUE.equals(shouldBeVisible);
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!visibleOnly || v.getVisibility() == View.VISIBLE) {
                    callback.invoke(true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (!visibleOnly || v.getVisibility() == View.VISIBLE) {
                    callback.invoke(!visibleOnly);
                }
            }
        };
        view.addOnAttachStateChangeListener(listener);
        view.setTag(R.id.attached_to_window_listener, listener);
    }

    /** Shows the view for true; false or no value hides it and frees its space. */
    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.bindFlag(view, visible);
    }

    /** The first time the view shows, it takes the tag (unless it has one) and the handler is told of it, once. */
    public static void setTaggedEvent(View view, String eventTag, TaggedEventHandler handler) {
        if (eventTag == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (view.getVisibility() != View.VISIBLE || handler == null || view.getTag(R.id.apx_view_tag) != null) {
                return;
            }
            if (view.getTag() == null) {
                view.setTag(eventTag);
            }
            view.setTag(R.id.apx_view_tag, eventTag);
            handler.onEventTag((String) view.getTag());
        });
    }

    /** Plays the animation after the offset and tells the listener when it ends; toBeCleared stops it instead. */
    public static void setFadeInAnimation(View view, int animRes, boolean toBeCleared, ItemAnimationListener listener, Long startOffset) {
        if (toBeCleared) {
            view.clearAnimation();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        if (startOffset != null) {
            animation.setStartOffset(startOffset);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /** The message kind's icon left of the text; none for no value. */
    public static void setMessageDrawable(TextView view, Integer drawableRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes == null ? 0 : drawableRes, 0, 0, 0);
    }

    /** Runs the shimmer while loading; its visibility is left as it is. */
    public static void setCheckedState(ShimmerFrameLayout layout, boolean loading) {
        if (loading) {
            layout.startShimmer();
        } else {
            layout.stopShimmer();
        }
    }
}
