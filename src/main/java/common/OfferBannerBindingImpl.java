/*
 * Binds an offer banner layout, made of a card holding an image, to four variables. Each setter
 * stores its value, sets its own dirty bit, notifies the change and requests a rebind.
 * executeBindings then reads and clears the dirty bits under the lock, recomputes only the values
 * those bits affect, and applies them to the image and card. Clicks on the card come back through
 * onClick, which passes the banner and position to the offer action.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.List;

import o.ClickListener;
import o.ImageBindingAdapters;

public class OfferBannerBindingImpl extends OfferBannerBinding implements ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView imageView;
    private final View.OnClickListener clickListener;

    /**
     * Dirty bits: 0x1 offer, 0x2 offer action, 0x4 position, 0x8 banner, and 0x10 for a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public OfferBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 3 views of the layout. Index 0 is the root FrameLayout, 1 is
        // the card and 2 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfferBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clearing the layout tags on the card and root here keeps those views from being matched
        // again as bindings.
        this.bannerCard.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Forces the first executeBindings to run every branch, including the one-time click
        // listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its setter. An unknown id returns false and changes
        // nothing.
        if (54 == variableId) {
            setOffer((OfferVm) variable);
        }
        else if (30 == variableId) {
            setOfferAction((OfferVm.OfferAction) variable);
        }
        else if (64 == variableId) {
            setPosition((Integer) variable);
        }
        else if (55 == variableId) {
            setBanner((MyPromotionsQuery.PromotionFeedBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(OfferVm Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setOfferAction(OfferVm.OfferAction OfferAction) {
        this.mOfferAction = OfferAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setBanner(MyPromotionsQuery.PromotionFeedBanner banner) {
        this.mBanner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one synchronized step, so a setter that runs during
            // binding marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferVm Offer = mOffer;
        Integer position = mPosition;
        MyPromotionsQuery.PromotionFeedBanner categoryData = mBanner;

        java.lang.String offerImageSrc = null;
        boolean offerTrackerCardsclosed = false;
        java.lang.String firebaseScreenName = null;
        java.lang.String offerPresenterInstanceUUID = null;
        java.lang.String contentDescription = null;
        // 0x1d is offer, position, banner or full rebind. The offer action is left out because
        // only onClick uses it.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (Offer != null) {
                    // read offer.getSource()
                    offerImageSrc = Offer.getSource();
                    // read offer.getLoadInstanceId()
                    offerPresenterInstanceUUID = Offer.getLoadInstanceId();
                }


                // read position == null? 0 : position
                boolean positionJavaLangObjectNull = false;
                // A null position is treated as 0 for both the content description and the tracker
                // flag.
                int positionJavaLangObjectNullInt0 = 0;
                positionJavaLangObjectNull = (position) == (null);
                if (positionJavaLangObjectNull) {
                    positionJavaLangObjectNullInt0 = 0;
                }
                else {
                    positionJavaLangObjectNullInt0 = androidx.databinding.ViewDataBinding.safeUnbox(position);
                }
                // read promotion.feed.banner.artwork
                List<MyPromotionsQuery.Artwork> promotionFeedBannerArtwork = null;
                if (categoryData != null) {
                    promotionFeedBannerArtwork = categoryData.getArtwork();
                }
            // 0x15 leaves out the banner bit. For example, setBanner alone sets 0x8, which matches
            // 0x1d but not 0x15, so the image reloads and the content description is left
            // unchanged.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read (offer.getContentDescriptionForBannerImage(position == null ? 0 : position))
                    if (Offer != null) {
                        contentDescription = Offer.getContentDescriptionForBannerImage(positionJavaLangObjectNullInt0);
                    }
            }


                if (Offer != null) {
                    // read offer.enableTracker(position == null ? 0 : position)
                    offerTrackerCardsclosed = Offer.enableTracker(positionJavaLangObjectNullInt0);
                }


                // read promotion.feed.banner.artwork.get(0)
                MyPromotionsQuery.Artwork promotionFeedBannerArtworkGet0 = null;
                // An empty or null artwork list leaves the image source null rather than throwing.
                if (promotionFeedBannerArtwork != null && !promotionFeedBannerArtwork.isEmpty()) {
                    promotionFeedBannerArtworkGet0 = promotionFeedBannerArtwork.get(0);
                }


                // read promotion.feed.banner.artwork.get(0).getSrc()
                if (promotionFeedBannerArtworkGet0 != null) {
                    firebaseScreenName = promotionFeedBannerArtworkGet0.getSrc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.bannerCard.setOnClickListener(clickListener);
        }
        // This uses the same mask as the computation above, so contentDescription is applied only
        // when it was freshly computed.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 4

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(contentDescription);
            }
        }
        // The image loader gets the first artwork's source, the tracker flag, and the offer's load
        // id and source, with null for the other slots.
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            ImageBindingAdapters.loadImageWithPlaceholders(this.imageView, firebaseScreenName, null, null, offerTrackerCardsclosed, offerPresenterInstanceUUID, offerImageSrc, null
            );
        }
    }

    @Override
    public final void onClick(int sourceView, View callbackArg_0) {
        // localize variables for thread safety
        // banner
        MyPromotionsQuery.PromotionFeedBanner categoryData = mBanner;
        // position
        Integer position = mPosition;
        // offerAction
        OfferVm.OfferAction offerAction = mOfferAction;
        // offerAction != null
        boolean OfferActionJavaLangObjectNull = false;



        // Fields are copied to locals first. With no offer action set, the click is ignored.
        // safeUnbox turns a null position into 0.
        OfferActionJavaLangObjectNull = (offerAction) != (null);
        if (OfferActionJavaLangObjectNull) {
                // position

                offerAction.onBannerClick(categoryData, androidx.databinding.ViewDataBinding.safeUnbox(position));
        }
    }
}
