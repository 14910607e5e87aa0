package com.app.dream11.payment.dmock;

import com.app.dream11.react.D11PaymentManager;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.NotImplementedError;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.Color;
import common.Direction;
import common.GapSize;
import common.Holder;
import kotlin.jvm.internal.Intrinsics;
import common.Padding;
import common.Payload;
import common.CardBinInfo;

import unnamed.Instrument;
import unnamed.InstrumentAction;

public final class DMockDeserializer implements JsonDeserializer {
  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      {
    return parse(json);
  }

  /**
   * Returns null for a null element, a non-object element, or an instrument/action pair that has
   * no payload type.
   */
  public static Payload<?> parse(JsonElement element) {
    if (element == null) {
      System.out.println((Object) "Returning on null");
      return null;
    }
    JsonObject ObjectNode;
    try {
      ObjectNode = element.getAsJsonObject();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    String message = ObjectNode.get("instrument").getAsString();
    String message2 = ObjectNode.get("action").getAsString();
    Intrinsics.checkNotNullExpressionValue(message, "instrument");
    Intrinsics.checkNotNullExpressionValue(message2, "action");
    Type from = resolveType(message, message2);
    // The whole element is read again with the resolved type; an unknown pair yields null without
    // any parsing.
    return from != null ? (Payload) Holder.instance().get().fromJson(element, from) : null;
  }

  // Picks the payload type for an instrument/action pair; null when the pair is unknown.
  private static Type resolveType(String instrumentName, String actionName) {
    Type gapSizeType;
    Type upiPayType;
    Instrument instrument;
    Type upiAppType;
    InstrumentAction instrumentAction;
    Type directionType;
    Type payType;
    Type netBankingPayType;
    try {
      // The name must match the constant exactly, case included; an unknown name becomes null
      // rather than an exception.
      Enum<?> valueOf = Enum.valueOf(Instrument.class, instrumentName);
      instrument = (Instrument) valueOf;
    } catch (IllegalArgumentException e) {
      instrument = null;
    }
    if (instrument == null) {
      return null;
    }
    try {
      Enum<?> valueOf2 = Enum.valueOf(InstrumentAction.class, actionName);
      instrumentAction = (InstrumentAction) valueOf2;
    } catch (IllegalArgumentException e) {
      instrumentAction = null;
    }
    if (instrumentAction == null) {
      return null;
    }
    switch (instrument) {
      case WALLET:
        switch (instrumentAction) {
          case FETCH:
          case LINK:
          case UNLINK:
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so the
            // payload content is built as Direction instead of being erased.
            directionType = new TypeToken<Payload<Direction>>() {
            }.getType();
            return directionType;
          case PAY:
            // Every PAY action, for any instrument, leaves the payload content untyped as Object.
            payType = new TypeToken<Payload<Object>>() {
            }.getType();
            return payType;
          default:
            return null;
        }
      case UPI:
        switch (instrumentAction) {
          case FETCH:
            gapSizeType = new TypeToken<Payload<GapSize>>() {
            }.getType();
            return gapSizeType;
          case PAY:
            upiPayType = new TypeToken<Payload<Object>>() {
            }.getType();
            return upiPayType;
          case PAY_WITH_VPA:
            // NotImplementedError is an Error, so parse does not catch it and it reaches the
            // caller of deserialize.
            throw new NotImplementedError();
          case CHECK_SHOULD_SHOW_SDK:
            upiAppType = new TypeToken<Payload<D11PaymentManager.UPIApp>>() {
            }.getType();
            return upiAppType;
          default:
            return null;
        }
      case NET_BANKING:
        switch (instrumentAction) {
          case PAY:
            netBankingPayType = new TypeToken<Payload<Object>>() {
            }.getType();
            return netBankingPayType;
          default:
            return null;
        }
      case CARD:
        switch (instrumentAction) {
          case FETCH:
            Type cardsType = new TypeToken<Payload<List<? extends Color>>>() {
            }.getType();
            return cardsType;
          case DELETE:
            Type deleteType = new TypeToken<Payload<Padding>>() {
            }.getType();
            return deleteType;
          case PAY:
          case SAVE_AND_PAY:
            Type cardPayType = new TypeToken<Payload<Object>>() {
            }.getType();
            return cardPayType;
          case FETCH_BIN_INFO:
            Type binInfoType = new TypeToken<Payload<CardBinInfo>>() {
            }.getType();
            return binInfoType;
          default:
            return null;
        }
      case PAY_LATER:
        switch (instrumentAction) {
          case FETCH:
            directionType = new TypeToken<Payload<Direction>>() {
            }.getType();
            return directionType;
          case PAY:
            payType = new TypeToken<Payload<Object>>() {
            }.getType();
            return payType;
          // PAY_LATER LINK and UNLINK share the Direction payload, matching FETCH here and the
          // WALLET cases.
          case LINK:
            directionType = new TypeToken<Payload<Direction>>() {
            }.getType();
            return directionType;
          case UNLINK:
            directionType = new TypeToken<Payload<Direction>>() {
            }.getType();
            return directionType;
          default:
            return null;
        }
      default:
        return null;
    }
  }
}
