package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

/** The screen o.PromotionPresenter fills: set up, shown the fetched promotions or the fetch's error, handed the flow a banner opens. */
public interface PromotionView {
    void setupView();

    void onPromotionsLoaded(OfferVm offerVm);

    void onPromotionsError(Throwable error);

    void setPendingState(FlowState flowState);
}
