package o;

import android.util.Pair;

import com.app.dream11.offer.MyPromotionView;

import common.BannerListener;
import common.PromotionArguments;
import io.reactivex.Observable;

/** The binding adapters of the promotions carousel (the chat list's banner row). */
public final class PromotionBindingAdapters {

    private PromotionBindingAdapters() {
    }

    public static void setPromotionListener(MyPromotionView view, MyPromotionView.PromotionListener listener) {
        view.setListener(listener);
    }

    /** Each arguments the stream gives fetches the promotions. */
    public static void setFetchPromotions(MyPromotionView view, Observable<Pair<Boolean, PromotionArguments>> fetchPromotions) {
        if (fetchPromotions != null) {
            view.attachFetcher(fetchPromotions);
        }
    }

    public static void setSource(MyPromotionView view, String source) {
        view.setPromotionBannerSource(source);
    }

    /**
     * Sets the view up once (it inflates its layout): flows go to the listener, errors show from the view, and a
     * positive scroll duration turns the pages by itself.
     */
    public static void setListener(MyPromotionView view, BannerListener listener, long scrollDuration) {
        if (listener != null && view.getChildCount() == 0) {
            view.bind(listener, view, scrollDuration);
        }
    }

    /** The carousel's loading shimmer (the row's own visibility follows the view model's field). */
    public static void setVisible(MyPromotionView view, Boolean visible) {
        if (view.getChildCount() > 0) {
            view.toggleShimmer(Boolean.TRUE.equals(visible));
        }
    }
}
