/*
 * Data-binding base for a banner layout. It keeps a reference to its MyPromotionView and declares
 * a bindable ChatListBannerVM field for subclasses to set and bind.
 */
package o;

import android.view.View;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

public abstract class ChatListBannerBinding extends androidx.databinding.ViewDataBinding {
   public final MyPromotionView promotionView;
   @androidx.databinding.Bindable
   protected ChatListBannerVM viewModel;

   protected ChatListBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, MyPromotionView promotionView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.promotionView = promotionView;
   }
}
