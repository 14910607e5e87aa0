package o;

import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;

/**
 * Single shared factory. Each create method builds a new object on every call, wired from
 * dependencies read from the one IntRange held in features.
 */
public class IntegerRes {
  /**
   * Assigned once, inside getInstance, and never cleared.
   */
  private static IntegerRes instance;
  private IntRange features;

  private IntegerRes() {
    // Getters on features are called again at each create call, so every product receives whatever
    // IntRange returns at that moment.
    features = IntRange.getInstance();
  }

  public static IntegerRes getInstance() {
    // Holding the class lock makes the null check and the assignment one step, so concurrent first
    // calls still create only one object. Every call takes the lock, even after creation.
    synchronized (IntegerRes.class) {
      if (instance == null) {
        instance = new IntegerRes();
      }
      return instance;
    }
  }

  public DrawableContainer$Api21Impl createDrawableContainer() {
    return new DrawableContainer$Api21Impl(
        features.getDrawerConfig());
  }

  public shouldIncludeItem createShouldIncludeItem() {
    return new shouldIncludeItem();
  }

  /**
   * Only visible comes from the caller. The rest are shared dependencies, and
   * ActivityResultContracts$GetMultipleContents.INSTANCE is the same object handed to every
   * product.
   */
  public ChatListPresenter createChatListPresenter(getOptionalIconsVisible visible) {
    return new ChatListPresenter(
        visible,
        features.getChatFeature(),
        features.getEvent(),
        features.getListingSource(),
        ActivityResultContracts$GetMultipleContents.INSTANCE);
  }

  public GroupJoinPresenter createGroupJoinPresenter() {
    return new GroupJoinPresenter(features.getChatFeature());
  }

  public GroupChatWindowPresenter createGroupChatWindowPresenter() {
    return new GroupChatWindowPresenter(features.getChatFeature(),
        features.getDrawerDelegate(), features.getTheme(), features.getOpacity(),
        features.getBox(), features.getEvent(), ActivityResultContracts$GetMultipleContents.INSTANCE,
        features.getSignupData());
  }

  public EditImageChatPresenter createEditImageChatPresenter() {
    return new EditImageChatPresenter(features.getChatFeature());
  }

  public CascadingMenuPopup createCascadingMenuPopup() {
    return new CascadingMenuPopup(features.getEvent());
  }

  /**
   * Despite its name, this builds a new needsDividerAfter each call rather than returning
   * features.getSignupData().
   */
  public needsDividerAfter getSignupData() {
    return new needsDividerAfter(
        features.getEvent(), features.getChatFeature(), ActivityResultContracts$GetMultipleContents.INSTANCE);
  }
  public updateMenuView createUpdateMenuView(
      findParentViewForSubmenu.InstrumentAction action) {
    return new updateMenuView(
        action, ActivityResultContracts$GetMultipleContents.INSTANCE,
        features.getEvent());
  }

  public ChatReactionViewAllPresenter createChatReactionViewAllPresenter() {
    return new ChatReactionViewAllPresenter(features.getEvent(),
        ActivityResultContracts$GetMultipleContents.INSTANCE);
  }

  public generateTransitionKey createGenerateTransitionKey() {
    return new generateTransitionKey(features.getTransitionSource(), features.getInitSettings(),
        ActivityResultContracts$GetMultipleContents.INSTANCE);
  }

  public setShortcut createSetShortcut() {
    return new setShortcut(
        features.getReverse(), ActivityResultContracts$GetMultipleContents.INSTANCE);
  }

  public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
    return new ExitOrBlockUserPresenter(ActivityResultContracts$GetMultipleContents.INSTANCE, features.getEvent());
  }

  public onGlobalLayout createOnGlobalLayout(setForceShowIcon icon) {
    return new onGlobalLayout(features.getEvent(), icon);
  }

  public GifBottomSheetPresenter createGifBottomSheetPresenter() {
    return new GifBottomSheetPresenter(features.getEvent());
  }

  public OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
    return new OneToOneChatWindowPresenter(features.getChatFeature()
        , features.getDrawerDelegate(), features.getTheme(), features.getOpacity(),
        features.getBox(), features.getEvent(), features.getReverse(),
        ActivityResultContracts$GetMultipleContents.INSTANCE, features.getSignupData());
  }

  public getNumericModifiers createGetNumericModifiers(getSupportActionProvider provider) {
    return new getNumericModifiers(features.getEvent(), provider);
  }

  public getProgress createGetProgress() {
    return new getProgress(
        features.getSpinFeature(), ActivityResultContracts$GetMultipleContents.INSTANCE);
  }

  public selectTransition createSelectTransition(setInterpolator interpolator) {
    return new selectTransition(features.getSignupData(),
        interpolator);
  }

  public ChatReactionListingPresenter createChatReactionListingPresenter() {
    return new ChatReactionListingPresenter(
        features.getEvent(), ActivityResultContracts$GetMultipleContents.INSTANCE);
  }

  public resetGroup createResetGroup() {
    // instance is the same object as this here, because the constructor is private and getInstance
    // is its only caller.
    return new resetGroup(features.getBox(),
        instance.features.invoke());
  }
}
