/*
 * Holds the state behind a chat-tab promotional banner: whether banners may show, a banner
 * listener, a scroll duration and an observable visibility flag. fetchPromotion pushes a request
 * pair into a BehaviorSubject for an outside subscriber to act on. That pair holds a force-refresh
 * flag and the arguments for a small chat banner. Once a fetch finishes, the promotion listener
 * sets the visibility flag. Visibility starts false, so the banner stays hidden until a fetch
 * reports promotions without error.
 */
package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.MyPromotionView;

import common.BannerListener;
import common.PromotionArguments;
import io.reactivex.subjects.BehaviorSubject;
import java.util.Collections;

public final class ChatListBannerVM extends BaseObservable {
  private final boolean shouldShowBanners;

  private final BannerListener listener;

  private final long scrollDuration;

  /**
   * Starts false. The setter can swap in a new field, and the promotion listener always writes to
   * the current one because it reads it through the getter.
   */
  private ObservableField<Boolean> promotionVisibility = new ObservableField<>(false);

  private final String source = "chat_tab";

  /**
   * A BehaviorSubject replays its latest value, so a subscriber that attaches after fetchPromotion
   * still receives the most recent request.
   */
  private final BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchPromotions;

  private final MyPromotionView.PromotionListener promotionListener;

  public ChatListBannerVM(boolean shouldShowBanners, BannerListener listener, long scrollDuration) {
    this.shouldShowBanners = shouldShowBanners;
    this.listener = listener;
    this.scrollDuration = scrollDuration;
    BehaviorSubject<Pair<Boolean, PromotionArguments>> promotionSubject = BehaviorSubject.create();
    this.fetchPromotions = promotionSubject;
    this.promotionListener = new MyPromotionView.PromotionListener() {
        @Override
        public void onPromotionFetchComplete(boolean hasError, boolean hasPromotions) {
          // Visible only when promotions exist and no error occurred: hasPromotions true with
          // hasError false gives true, while hasError true gives false even if promotions arrived.
          ChatListBannerVM.this.getPromotionVisibility().set(Boolean.valueOf((hasPromotions && !hasError)));
        }
      };
  }

  public final boolean getShouldShowBanners() {
    return this.shouldShowBanners;
  }

  public final BannerListener getListener() {
    return this.listener;
  }

  public final long getScrollDuration() {
    return this.scrollDuration;
  }

  public final ObservableField<Boolean> getPromotionVisibility() {
    return this.promotionVisibility;
  }

  public final void setPromotionVisibility(ObservableField<Boolean> promotionVisibility) {
    this.promotionVisibility = promotionVisibility;
  }

  public final String getSource() {
    return this.source;
  }

  public final BehaviorSubject<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
    return this.fetchPromotions;
  }

  public final MyPromotionView.PromotionListener getPromotionListener() {
    return this.promotionListener;
  }
  
  public final void fetchPromotion(boolean forceRefresh) {
    // With banners disabled nothing is emitted, so visibility keeps whatever value it last had.
    if (this.shouldShowBanners) {
      // Asks for small banners of the single CHAT_BANNER type, with the last three arguments left
      // null.
      PromotionArguments promotionArguments = new PromotionArguments(Size.SMALL, Collections.singletonList(FeedBannerType.CHAT_BANNER), null, null, null);
      this.fetchPromotions.onNext(new Pair<>(Boolean.valueOf(forceRefresh), promotionArguments));
    } 
  }
}
