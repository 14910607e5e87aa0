/*
 * Wraps a Sendbird admin message and rewrites its text into a short membership notice by parsing
 * the JSON in the message data. The constructor reads type and reason and sets messageType for
 * join-like and leave-like events. It then scans the users array for the signed-in user and picks
 * a sentence from the first user's nickname and the user count. Sender fields stay null until set,
 * the state starts as SENT, and the local id is always empty.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.user.User;

import kotlin.jvm.internal.Intrinsics;
import o.LinkPreview;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatAdminMessage extends BaseChatMessage implements IAdminMessage {
  private int messageType;
  private String senderName;
  private String senderId;
  private String senderTeamName;
  private final String localId;
  private IChatUser sender;
  private LinkPreview linkPreview;
  private ChatMessageState messageState = ChatMessageState.SENT;

  private String message;

  public ChatAdminMessage(AdminMessage adminMessage) {
    super(adminMessage);
    Intrinsics.checkNotNullParameter((Object) adminMessage, "adminMessage");
    this.message = adminMessage.getMessage();
    this.localId = "";
    try {
      // If the data is not valid JSON, or a required key such as nickname or user_id is missing,
      // the catch at the end leaves the admin message's own text in place.
      JSONObject json = new JSONObject(adminMessage.getData());
      String type = json.optString("type", "");
      String reason = json.optString("reason", "");
      // Joins and promotions to operator set 1, leaves and demotions set -1, and any other event
      // keeps the int default of 0.
      if (Intrinsics.areEqual((Object) type, (Object) "USER_JOIN")
          || (Intrinsics.areEqual((Object) type, (Object) "USER_ROLE_CHANGE")
          && Intrinsics.areEqual((Object) reason, (Object) "USER_TO_OPERATOR"))) {
        setMessageType(1);
      } else {
        if (Intrinsics.areEqual((Object) type, (Object) "USER_LEAVE")
            || (Intrinsics.areEqual((Object) type, (Object) "USER_ROLE_CHANGE")
            && Intrinsics.areEqual((Object) reason, (Object) "OPERATOR_TO_USER"))) {
          setMessageType(-1);
        }
      }
      // Without a users array, or with an empty one, the message keeps the raw admin text,
      // although messageType has already been set above.
      if (!json.has("users")) {
        return;
      }
      JSONArray usersArray = json.getJSONArray("users");
      if (usersArray.length() <= 0) {
        return;
      }
      boolean isCurrentUser = false;
      String nickName = new JSONObject(String.valueOf(json.getJSONArray("users").get(0)))
          .getString("nickname");
      // Walks the entries by index until one user_id equals the signed-in user's id; with no
      // signed-in user the scan runs to the end and matches nothing.
      int length = usersArray.length() - 1;
      if (0 <= length) {
        int i = 0;
        while (true) {
          String userId = new JSONObject(String.valueOf(json.getJSONArray("users").get(i)))
              .getString("user_id");
          if (SendbirdChat.getCurrentUser() != null) {
            User currentUser = SendbirdChat.getCurrentUser();
            if (Intrinsics.areEqual((Object) (currentUser == null ? null : currentUser.getUserId()),
                (Object) userId)) {
              isCurrentUser = true;
              break;
            }
          }
          if (i == length) {
            break;
          }
          i++;
        }
      }
      // Role changes produce text only for exactly one user; with several users, or with a reason
      // other than the two checked, the raw text stays.
      if (Intrinsics.areEqual((Object) type, (Object) "USER_ROLE_CHANGE")
          && usersArray.length() == 1) {
        if (Intrinsics.areEqual((Object) reason, (Object) "USER_TO_OPERATOR")) {
          setMessage(nickName + " is now a group admin");
        } else if (Intrinsics.areEqual((Object) reason, (Object) "OPERATOR_TO_USER")) {
          setMessage(nickName + " is no longer a group admin");
        }
      } else if (Intrinsics.areEqual((Object) type, (Object) "USER_JOIN")) {
        // The first nickname is replaced by "You" when the signed-in user appears anywhere in the
        // list, not only when it is first.
        if (isCurrentUser) {
          nickName = "You";
        }
        if (usersArray.length() == 1) {
          setMessage(nickName + " joined");
        } else if (usersArray.length() - 2 >= 1) {
          setMessage(nickName + " and " + (usersArray.length() - 1) + " others joined");
        } else {
          setMessage(nickName + " and 1 other joined");
        }
      } else if (Intrinsics.areEqual((Object) type, (Object) "USER_LEAVE") && usersArray.length() == 1) {
        String leftMessage;
        if (isCurrentUser) {
          leftMessage = "You left";
        } else {
          leftMessage = nickName + " left";
        }
        setMessage(leftMessage);
      }
    } catch (Exception ignored) {
      setMessage(adminMessage.getMessage());
    }
  }

  @Override public ChatMessageState getMessageState() {
    return this.messageState;
  }

  @Override public void setMessageState(ChatMessageState messageState) {
    Intrinsics.checkNotNullParameter((Object) messageState, "<set-?>");
    this.messageState = messageState;
  }

  @Override public String getMessage() {
    return this.message;
  }

  @Override public void setMessage(String message) {
    this.message = message;
  }

  @Override public String getSenderName() {
    return this.senderName;
  }

  @Override public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  @Override public String getSenderId() {
    return this.senderId;
  }

  @Override public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  @Override public String getSenderTeamName() {
    return this.senderTeamName;
  }

  @Override public void setSenderTeamName(String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  @Override public String getLocalId() {
    return this.localId;
  }

  @Override public IChatUser getSender() {
    return this.sender;
  }

  @Override public void setSender(IChatUser iChatUser) {
    this.sender = iChatUser;
  }

  @Override public LinkPreview getLinkPreview() {
    return this.linkPreview;
  }

  @Override public void setLinkPreview(LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override public int getMessageType() {
    return this.messageType;
  }

  @Override public void setMessageType(int type) {
    this.messageType = type;
  }
}
