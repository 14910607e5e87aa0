package o;

import app.FollowUnFollowPresenter;
import app.RequestCenterPresenter;
import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;
import common.BannerListener;
import common.ResourceProvider;
import common.UrlPreviewService;
import shared.BlockUserCallback;
import shared.BlockUserPresenter;
import shared.LeagueListingFeature;
import shared.UnBlockUserPresenter;

// Temporary bridge (see README, "What still waits"): stands for pending/o/IntegerRes.java, the shared presenter
// factory, most of whose chat presenters don't compile yet; it builds the group-join presenter with the chat
// feature of the app's features (o.IntRange), the group chat window's with the features its head names, and the exit-or-block presenter with the app's resources and its social
// feature, and the social presenters (follow button, message requests, block user) and the GIF sheet's with the social feature (the unblock sheet's too). Removed when that file joins.
public class IntegerRes {
  private static IntegerRes instance;

  public static IntegerRes getInstance() {
    synchronized (IntegerRes.class) {
      if (instance == null) {
        instance = new IntegerRes();
      }
      return instance;
    }
  }

  /** The chat list's presenter; the phone-book sync state comes from the features' social feature. */
  public ChatListPresenter createChatListPresenter(BannerListener visible) {
    return new ChatListPresenter(visible, IntRange.getInstance().getChatFeature(), IntRange.getInstance().getSocialFeature(),
        IntRange.getInstance().getSocialFeature()::isPhoneBookSynced, ResourceProvider.getInstance());
  }

  /** The group chat window's presenter; the chat feature is also its app and React bridge feature (AppStateManager). */
  public GroupChatWindowPresenter createGroupChatWindowPresenter() {
    IntRange features = IntRange.getInstance();
    return new GroupChatWindowPresenter(features.getChatFeature(), new UrlPreviewService(), features.getDeepLinkingFeature(),
        new LeagueListingFeature(), features.getChatFeature().getFeature(), features.getSocialFeature(),
        ResourceProvider.getInstance(), features.getChatFeature().getFeature());
  }

  /** The one-to-one chat window's presenter; its profile feature is the social feature (o.SocialManager). */
  public com.app.dream11.chat.presenters.OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
    IntRange features = IntRange.getInstance();
    return new com.app.dream11.chat.presenters.OneToOneChatWindowPresenter(features.getChatFeature(), new UrlPreviewService(),
        features.getDeepLinkingFeature(), new LeagueListingFeature(), features.getChatFeature().getFeature(),
        features.getSocialFeature(), features.getSocialFeature(), ResourceProvider.getInstance(), features.getChatFeature().getFeature());
  }

  public GroupJoinPresenter createGroupJoinPresenter() {
    return new GroupJoinPresenter(IntRange.getInstance().getChatFeature());
  }

  public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
    return new ExitOrBlockUserPresenter(ResourceProvider.getInstance(), IntRange.getInstance().getSocialFeature());
  }

  public GifBottomSheetPresenter createGifBottomSheetPresenter() {
    return new GifBottomSheetPresenter(IntRange.getInstance().getSocialFeature());
  }

  public FollowUnFollowPresenter createFollowUnFollowPresenter() {
    return new FollowUnFollowPresenter(IntRange.getInstance().getSocialFeature());
  }

  /** The message-request components' presenter (the factory's name, which the components read). */
  public RequestCenterPresenter getSignupData() {
    return new RequestCenterPresenter(IntRange.getInstance().getSocialFeature(), IntRange.getInstance().getChatFeature(),
        ResourceProvider.getInstance());
  }

  public BlockUserPresenter getBlockUserPresenter(BlockUserCallback callback) {
    return new BlockUserPresenter(IntRange.getInstance().getSocialFeature(), callback);
  }

  public UnBlockUserPresenter createUnBlockUserPresenter(BlockUserCallback callback) {
    return new UnBlockUserPresenter(IntRange.getInstance().getSocialFeature(), callback);
  }

  /** The reactions sheet's presenter and its tabs' user lists' (named as the sheet and its pages read them). */
  public ChatReactionViewAllPresenter getChatReactionViewAllPresenter() {
    return new ChatReactionViewAllPresenter(IntRange.getInstance().getSocialFeature(), ResourceProvider.getInstance());
  }

  public ChatReactionListingPresenter getChatReactionListingPresenter() {
    return new ChatReactionListingPresenter(IntRange.getInstance().getSocialFeature(), ResourceProvider.getInstance());
  }

  /** The chat's image edit screen's presenter (named as the screen reads it). */
  public EditImageChatPresenter getEditImageChatPresenter() {
    return new EditImageChatPresenter(IntRange.getInstance().getChatFeature());
  }

  /** The chat's full-screen image's presenter (named as the screen reads it). */
  public com.app.dream11.social.ui.ImagePresenter createImagePresenter() {
    return new com.app.dream11.social.ui.ImagePresenter();
  }
}
