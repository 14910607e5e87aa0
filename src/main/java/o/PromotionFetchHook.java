package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import com.app.dream11.offer.OfferVm;

/**
 * The step o.PromotionPresenter composes into its promotions fetch; it holds nothing and no file gives it work, so
 * the fetch passes through it unchanged.
 */
public final class PromotionFetchHook implements ObservableTransformer<OfferVm, OfferVm> {
    @Override
    public ObservableSource<OfferVm> apply(Observable<OfferVm> upstream) {
        return upstream;
    }
}
