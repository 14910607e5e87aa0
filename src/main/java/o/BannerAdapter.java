/*
 * Feeds promotion banners from an OfferVm into a data-binding list adapter. setOfferVm swaps in
 * the view model's response list and refreshes, each new row binding gets the view model and its
 * handler, and each bind sets the row's position and banner.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.Collections;

public final class BannerAdapter extends BaseBindingAdapter<MyPromotionsQuery.PromotionFeedBanner> {
    private OfferVm offerVm;

    public BannerAdapter() {
        super(Collections.emptyList());
    }

    public final void setOfferVm(OfferVm offerVm2) {
        this.offerVm = offerVm2;
        // A null view model is stored, but the current items and display stay as they are; the
        // adapter starts with an empty list.
        if (offerVm2 != null) {
            setItems(offerVm2.response);
            notifyDataSetChanged();
        }
    }

    @Override
    protected ViewDataBinding onCreateBinding(ViewGroup viewGroup) {
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558917, viewGroup, false);
        OfferVm offerVm2 = this.offerVm;
        // Both variables are set only when a row is created, so rows made before setOfferVm keep
        // null here.
        inflate.setVariable(30, offerVm2 != null ? offerVm2.getHandler() : null);
        inflate.setVariable(54, this.offerVm);
        return inflate;
    }

    @Override
    protected void onBindBinding(ViewDataBinding viewDataBinding, int i) {
        viewDataBinding.setVariable(64, Integer.valueOf(i));
        viewDataBinding.setVariable(55, getItems().get(i));
    }
}
