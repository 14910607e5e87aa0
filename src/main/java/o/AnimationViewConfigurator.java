/*
 * Collects Lottie view settings through setters and pushes them onto the view when apply is
 * called. It holds the view weakly, so apply does nothing once the view has been collected. Most
 * settings are one-shot: apply sends them and then clears the field, so a later apply re-sends
 * only what was set since. Text replacements and color filters are not cleared and are applied
 * again on every call. Text replacement runs first, and inline JSON is loaded before any named
 * animation.
 */
package o;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.TextDelegate;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.RenderMode;
import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableType;

import java.lang.ref.WeakReference;

public class AnimationViewConfigurator {
    /**
     * The weak reference keeps this configurator from holding the view in memory.
     */
    private final WeakReference<LottieAnimationView> viewRef;

    /**
     * The flag is separate from the name, so setting a name, even null, still triggers one
     * setAnimation call on the next apply.
     */
    private boolean animationPending;
    private String animationName;
    private String animationJson;
    /**
     * The boxed types let null mean "not set since the last apply".
     */
    private Float progress;
    private Float speed;
    private Boolean loopEnabled;
    private ImageView.ScaleType scaleType;
    private RenderMode renderMode;
    private String imageAssetsFolder;
    private Boolean enabledFlag;
    private ReadableArray colorFilters;
    private ReadableArray textReplacements;

    public AnimationViewConfigurator(LottieAnimationView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void setAnimationName(String name) {
        this.animationName = name;
        this.animationPending = true;
    }
    public void setAnimationJson(String json) {
        this.animationJson = json;
    }
    public void setProgress(Float progress) {
        this.progress = progress;
    }
    public void setSpeed(float speed) {
        this.speed = speed;
    }
    public void setLoop(boolean loop) {
        this.loopEnabled = loop;
    }
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
    public void setRenderMode(RenderMode mode) {
        this.renderMode = mode;
    }
    public void setImageAssetsFolder(String folder) {
        this.imageAssetsFolder = folder;
    }
    public void setEnabledFlag(boolean enabled) {
        this.enabledFlag = enabled;
    }
    public void setColorFilters(ReadableArray colorFiltersArray) {
        this.colorFilters = colorFiltersArray;
    }
    public void setTextReplacements(ReadableArray textReplacementsArray) {
        this.textReplacements = textReplacementsArray;
    }

    public void apply() {
        LottieAnimationView view = viewRef.get();
        if (view == null) return;

        // Apply Text Replacement FIRST
        if (textReplacements != null && textReplacements.size() > 0) {
            // A fresh TextDelegate is built from all entries on each apply. Every entry maps its
            // "find" text to its "replace" text.
            TextDelegate metadata = new TextDelegate(view);
            for (int i = 0; i < textReplacements.size(); i++) {
                com.facebook.react.bridge.ReadableMap map = textReplacements.getMap(i);
                String find = map.getString("find");
                String replace = map.getString("replace");
                metadata.setText(find, replace);
            }
            view.setTextDelegate(metadata);
        }

        if (animationJson != null) {
            // The cache key is the decimal form of the JSON's hashCode, so the same JSON string
            // always yields the same key.
            view.setAnimationFromJson(animationJson, Integer.toString(animationJson.hashCode()));
            // Cleared so the same JSON is not reloaded on the next apply.
            animationJson = null;
        }
        if (animationPending) {
            view.setAnimation(animationName);
            animationPending = false;
        }
        if (progress != null) {
            view.setProgress(progress);
            progress = null;
        }
        if (loopEnabled != null) {
            // -1 is ValueAnimator.INFINITE, so a loop repeats forever, while 0 plays the animation
            // once.
            view.setRepeatCount(loopEnabled ? -1 : 0);
            loopEnabled = null;
        }
        if (speed != null) {
            view.setSpeed(speed);
            speed = null;
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
            scaleType = null;
        }
        if (renderMode != null) {
            view.setRenderMode(renderMode);
            renderMode = null;
        }
        if (imageAssetsFolder != null) {
            view.setImageAssetsFolder(imageAssetsFolder);
            imageAssetsFolder = null;
        }
        if (enabledFlag != null) {
            // The flag is passed straight to the merge-paths switch.
            view.enableMergePathsForKitKatAndAbove(enabledFlag);
            enabledFlag = null;
        }

        // Filters are kept after apply, so each call adds the callbacks again.
        if (colorFilters != null && colorFilters.size() > 0) {
            for (int i = 0; i < colorFilters.size(); i++) {
                com.facebook.react.bridge.ReadableMap map = colorFilters.getMap(i);
                int color;
                // The color may be a map, which ColorPropConverter resolves against the view's
                // context, or a plain int.
                if (map.getType("color") == ReadableType.Map) {
                       color = ColorPropConverter.getColor(map.getMap("color"), view.getContext());
                } else {
                       color = map.getInt("color");
                }
                String keypath = map.getString("keypath");

                SimpleColorFilter callback = new SimpleColorFilter(color);
                // Appending ".**" makes the filter cover the keypath and everything beneath it.
                // split takes a regex, so the dot is quoted. For example, "Layer.Fill" gives
                // ["Layer", "Fill", "**"].
                String[] parts = (keypath + ".**").split(java.util.regex.Pattern.quote("."));
                KeyPath element = new KeyPath(parts);
                LottieValueCallback entry = new LottieValueCallback<>(callback);
                view.addValueCallback(element, LottieProperty.COLOR_FILTER, entry);
            }
        }
    }
}
