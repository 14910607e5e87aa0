/*
 * Lazily creates one factory for the whole process and hands out presenters and helper objects for
 * chat, social and other screens. Each one is built from the features in the AppFeatureHolder,
 * often together with ResourceProvider's shared instance. Callers get the factory through
 * getInstance and pass only the listeners, callbacks, views or interpolators that a product needs.
 * Everything else is read from the holder at the moment of the call.
 */
package o;

import app.FollowUnFollowPresenter;
import app.RequestCenterPresenter;
import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;
import com.app.dream11.social.ui.ImagePresenter;
import common.BannerListener;
import common.D11FCLoginLoaderPresenter;
import common.D11FCLoginLoaderView;
import common.ResourceProvider;
import common.UrlPreviewService;
import shared.BlockUserCallback;
import shared.BlockUserPresenter;
import shared.LeagueListingFeature;
import shared.UnBlockUserPresenter;

/**
 * Single shared factory. Each create method builds a new object on every call, wired from
 * dependencies read from the one AppFeatureHolder held in features.
 */
public class PresenterFactory {
  /**
   * Set only inside getInstance's synchronized block and never reset afterwards.
   */
  private static PresenterFactory instance;
  /**
   * Assigned only in the constructor, and every create method reads its dependencies through it.
   */
  private AppFeatureHolder features;

  private PresenterFactory() {
    // Getters on features are called again at each create call, so every product receives whatever
    // AppFeatureHolder returns at that moment.
    features = AppFeatureHolder.getInstance();
  }

  public static PresenterFactory getInstance() {
    // The lock is taken on every call, not just the first, so the null check and the assignment
    // stay atomic and concurrent first calls still create one factory.
    synchronized (PresenterFactory.class) {
      if (instance == null) {
        instance = new PresenterFactory();
      }
      return instance;
    }
  }

  public DrawableContainer$Api21Impl createDrawableContainer() {
    // Passes the holder itself rather than the result of one of its getters.
    return new DrawableContainer$Api21Impl(
        features);
  }

  public ImagePresenter createImagePresenter() {
    // The only product built with no arguments at all.
    return new ImagePresenter();
  }

  /**
   * Only visible comes from the caller. The rest are shared dependencies, and
   * ResourceProvider.getInstance() is the same object handed to every
   * product.
   */
  public ChatListPresenter createChatListPresenter(BannerListener visible) {
    // isPhoneBookSynced is bound as a method reference to the social feature fetched during this
    // call, so later checks query that object instead of calling getSocialFeature again.
    return new ChatListPresenter(
        visible,
        features.getChatFeature(),
        features.getSocialFeature(),
        features.getSocialFeature()::isPhoneBookSynced,
        ResourceProvider.getInstance());
  }

  public GroupJoinPresenter createGroupJoinPresenter() {
    return new GroupJoinPresenter(features.getChatFeature());
  }

  public GroupChatWindowPresenter createGroupChatWindowPresenter() {
    // The nested chat feature is fetched twice and passed in two argument positions.
    // UrlPreviewService and LeagueListingFeature are newly created for each presenter rather than
    // shared.
    return new GroupChatWindowPresenter(features.getChatFeature(),
        new UrlPreviewService(), features.getDeepLinkingFeature(), new LeagueListingFeature(),
        features.getChatFeature().getFeature(), features.getSocialFeature(), ResourceProvider.getInstance(),
        features.getChatFeature().getFeature());
  }

  public EditImageChatPresenter getEditImageChatPresenter() {
    return new EditImageChatPresenter(features.getChatFeature());
  }

  public FollowUnFollowPresenter createFollowUnFollowPresenter() {
    return new FollowUnFollowPresenter(features.getSocialFeature());
  }

  public RequestCenterPresenter getRequestCenterPresenter() {
    return new RequestCenterPresenter(
        features.getSocialFeature(), features.getChatFeature(), ResourceProvider.getInstance());
  }
  /**
   * The caller supplies only the action, and the resources and the social feature are filled in
   * here.
   */
  public updateMenuView createUpdateMenuView(
      findParentViewForSubmenu.InstrumentAction action) {
    return new updateMenuView(
        action, ResourceProvider.getInstance(),
        features.getSocialFeature());
  }

  public ChatReactionViewAllPresenter getChatReactionViewAllPresenter() {
    return new ChatReactionViewAllPresenter(features.getSocialFeature(),
        ResourceProvider.getInstance());
  }

  public generateTransitionKey createGenerateTransitionKey() {
    // The same holder is passed as both the first and the second argument, so it must fit both
    // parameter types.
    return new generateTransitionKey(features, features,
        ResourceProvider.getInstance());
  }

  public setShortcut createSetShortcut() {
    return new setShortcut(
        features.getSocialFeature(), ResourceProvider.getInstance());
  }

  public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
    return new ExitOrBlockUserPresenter(ResourceProvider.getInstance(), features.getSocialFeature());
  }

  public BlockUserPresenter getBlockUserPresenter(BlockUserCallback icon) {
    // Takes the same pair as createUnBlockUserPresenter: the social feature and the caller's
    // callback.
    return new BlockUserPresenter(features.getSocialFeature(), icon);
  }

  public GifBottomSheetPresenter createGifBottomSheetPresenter() {
    return new GifBottomSheetPresenter(features.getSocialFeature());
  }

  public OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
    // Wired like the group chat window, except that the social feature is also passed twice, in
    // consecutive positions.
    return new OneToOneChatWindowPresenter(features.getChatFeature()
        , new UrlPreviewService(), features.getDeepLinkingFeature(), new LeagueListingFeature(),
        features.getChatFeature().getFeature(), features.getSocialFeature(), features.getSocialFeature(),
        ResourceProvider.getInstance(), features.getChatFeature().getFeature());
  }

  public UnBlockUserPresenter createUnBlockUserPresenter(BlockUserCallback provider) {
    return new UnBlockUserPresenter(features.getSocialFeature(), provider);
  }

  public getProgress createGetProgress() {
    // The only product here that is built from the spin feature.
    return new getProgress(
        features.getSpinFeature(), ResourceProvider.getInstance());
  }

  public selectTransition createSelectTransition(setInterpolator interpolator) {
    // Takes the nested chat feature and the caller's interpolator, with no ResourceProvider.
    return new selectTransition(features.getChatFeature().getFeature(),
        interpolator);
  }

  public D11FCLoginLoaderPresenter getD11FCLoginLoaderPresenter(D11FCLoginLoaderView view) {
    // Built from the caller's view alone, without consulting the holder.
    return new D11FCLoginLoaderPresenter(view);
  }

  public ChatReactionListingPresenter getChatReactionListingPresenter() {
    return new ChatReactionListingPresenter(
        features.getSocialFeature(), ResourceProvider.getInstance());
  }

  public resetGroup createResetGroup() {
    // instance.features refers to the same holder as features, because the constructor is private
    // and the only factory that exists is instance.
    return new resetGroup(features.getChatFeature().getFeature(),
        instance.features);
  }
}
