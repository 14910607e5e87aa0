/*
 * Keeps the page's card view, fixed when the binding is constructed, beside four @Bindable
 * variables that stay null until set; the constructor passes the component, root and local field
 * count straight to ViewDataBinding.
 */
package common;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

/** The binding of a promotions carousel's page (layout offer_card): its card and the page's variables. */
public abstract class OfferBannerBinding extends ViewDataBinding {
    public final CardView bannerCard;
    @Bindable
    protected OfferVm mOffer;
    @Bindable
    protected OfferVm.OfferAction mOfferAction;
    /**
     * Boxed, so an unset position is null rather than zero.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected MyPromotionsQuery.PromotionFeedBanner mBanner;

    protected OfferBannerBinding(Object bindingComponent, View root, int localFieldCount, CardView bannerCard) {
        super(bindingComponent, root, localFieldCount);
        this.bannerCard = bannerCard;
    }
}
