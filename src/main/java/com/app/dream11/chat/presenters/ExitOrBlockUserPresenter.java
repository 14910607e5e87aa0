/*
 * Builds the dialog's view model from the resource provider, the current invitor name and a flag
 * read from the social manager, and hands itself in as the model's click handler. The three click
 * callbacks change no state; each only posts a view event, and its code tells the view whether
 * exit, exit-and-block or cancel was chosen.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import fonts.BasePresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import common.ViewEvent;
import common.ResourceProvider;
import o.SocialManager;

/**
 * Presenter for the exit/block dialog. Each button click is posted to the view as an
 * ViewEvent carrying one of the ON_* codes.
 */
public final class ExitOrBlockUserPresenter extends BasePresenter<ExitOrBlockUserVM> implements
    ExitOrBlockUserVM.ExitOrBlockUserHandler {

  private final ResourceProvider resourceProvider;
  private final SocialManager socialFeature;
  /**
   * Starts empty and must be set before initializeVM runs for the name to reach the view model,
   * because the model receives the string at construction and later setter calls change only this
   * field.
   */
  private String groupInvitorName;

  public ExitOrBlockUserPresenter(ResourceProvider resourceProvider,
      SocialManager socialFeature) {
    super();
    this.resourceProvider = resourceProvider;
    this.socialFeature = socialFeature;
    groupInvitorName = "";
  }

  public final ResourceProvider getResourceProvider() {
    return this.resourceProvider;
  }

  public final SocialManager getSocialFeature() {
    return this.socialFeature;
  }

  public final String getGroupInvitorName() {
    return groupInvitorName;
  }

  public final void setGroupInvitorName(String groupInvitorName) {
    this.groupInvitorName = groupInvitorName;
  }

  @Override
  public ExitOrBlockUserVM initializeVM() {
    // The presenter passes itself as the handler, so the on*Clicked methods below are the handler
    // methods the model is given.
    return new ExitOrBlockUserVM(
        (ExitOrBlockUserVM.ExitOrBlockUserHandler) this,
        resourceProvider,
        groupInvitorName,
        socialFeature.isHaptikInitEnable()
    );
  }


  @Override
  public void onExitClicked() {
    // The payload is null because the event code alone identifies the action.
    postViewEvent(new ViewEvent(ON_EXIT_CLICKED, null));
  }

  @Override
  public void onExitBlockClicked() {
    postViewEvent(new ViewEvent(ON_EXIT_BLOCK_CLICKED, null));
  }

  @Override
  public void onCancelClicked() {
    postViewEvent(new ViewEvent(ON_CANCEL_CLICKED, null));
  }

  /**
   * The view tells the actions apart by these codes, so each must stay distinct, and a new action
   * needs a new unused value.
   */
  public static final int ON_EXIT_CLICKED = 0;
  public static final int ON_EXIT_BLOCK_CLICKED = 1;
  public static final int ON_CANCEL_CLICKED = 2;
  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
