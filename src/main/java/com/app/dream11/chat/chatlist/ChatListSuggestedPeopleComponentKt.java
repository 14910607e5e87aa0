/*
 * Data-binding adapters that copy layout attribute values onto a ChatListSuggestedPeopleComponent.
 * Because requireAll is false, each attribute may be missing. A null value or a null component
 * skips the matching setter, so the component keeps its earlier setting.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BindingAdapter;

import common.CallbackHolder;
import common.RecommendedProfileCallback;

public final class ChatListSuggestedPeopleComponentKt {
  @BindingAdapter(requireAll = false, value = {"profileRecommendationData", "shouldMakeNetworkCall", "source", "chatListSize"})
  public static final void setRecommenededProfile(ChatListSuggestedPeopleComponent component, CallbackHolder callbackHolder, Boolean shouldMakeNetworkCall, String source, Integer chatListSize) {
    // Each attribute is applied on its own, so setting one never depends on another being present.
    if (source != null && component != null)
      component.setSource(source); 
    if (chatListSize != null) {
      int size = chatListSize.intValue();
      if (component != null)
        component.setChatListSize(size); 
    } 
    if (shouldMakeNetworkCall != null) {
      boolean value = shouldMakeNetworkCall.booleanValue();
      if (component != null)
        component.setShouldMakeNetworkCall(value); 
    } 
    // The callback comes wrapped in a holder. A holder whose value is null leaves the component's
    // current callback in place.
    if (callbackHolder != null) {
      RecommendedProfileCallback chatListCallback = callbackHolder.getValue();
      if (chatListCallback != null && component != null)
        component.setCallback(chatListCallback); 
    } 
  }

  @BindingAdapter({"findContactVisibility"})
  public static final void setFindContactVisibility(ChatListSuggestedPeopleComponent component, Boolean visible) {
    // A null visibility value changes nothing, rather than hiding the view.
    if (visible != null) {
      boolean value = visible.booleanValue();
      if (component != null)
        component.setFindContactVisibility(value); 
    } 
  }
}
