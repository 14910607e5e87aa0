/*
 * Callback contract through which offer loading reports its result, flow-state changes or failure
 * to a view.
 */
package fonts;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

public interface OfferView {
    void onError(Throwable error);

    void onFlowStateChanged(FlowState flowState);

    void onOfferLoaded(OfferVm offerVm);

    void setupView();
}
