/*
 * Carries the arguments for the private contest creation screen in a FlowState's extras. Values
 * enter either through the full constructor or through putAllExtras, which copies an incoming map
 * key by key. The constructor converts some values before storing them: the match status becomes
 * its raw value, the start date a formatted string and the creation type its enum name. The typed
 * getters convert them back, falling back to -1, 0 or null where a key may be absent.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import common.DateFormats;
import common.DateParser;

public class CreatePrivateContestFlowState extends FlowState {
  final private static String argTourIdKey = "tourId";
  final private static String argRoundId = "roundId";
  /**
   * Accepted only as an incoming alias in putAllExtras, which stores its value under the wlsSlug
   * key.
   */
  final private static String argSlug = "slug";
  final private static String argWlsSlug ="wlsSlug";

  final private static String argMatchName = "matchName";
  final private static String argMatchStatus = "matchStatus";
  final private static String argStartTime = "startTime";
  final private static String argShouldSendResultBack = "should_send_result_back";
  final private static String argShouldSendResultBackToRN = "should_send_result_back_to_rn";
  final private static String argSource = "source";
  final private static String argContestSize = "contestSize";
  final private static String argContestName = "contestName";
  final private static String argChannelUrl = "channelUrl";
  final private static String argShouldSendContestCardToGroup = "shouldSendContestCardToGroup";

  /**
   * Filled only from incoming extras in putAllExtras; neither constructor writes it.
   */
  final private static String argCreateContestType = "createContestType";
  final private static String argEntryFee = "entryFee";

  final private static String CONTEST_CREATION_TYPE = "contestCreationType";


  public static final Companion Companion = new Companion();

  public CreatePrivateContestFlowState() {
    super(FlowStates.CREATE_PRIVATE_CONTEST, null);
  }

  public CreatePrivateContestFlowState(int tourId, int roundId, String wlsSlug, String matchName,
      MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source,
      String channelUrl, Integer contestSize, String contestName, Double entryFee,
      boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType) {
    // matchStatus and contestCreationType must be non-null, because getRawValue and name are
    // called on them directly.
    super(FlowStates.CREATE_PRIVATE_CONTEST, null, wlsSlug);
    putExtra(argTourIdKey, tourId);
    putExtra(argRoundId, roundId);
    putExtra(argWlsSlug, wlsSlug);
    putExtra(argMatchName, matchName);
    putExtra(argMatchStatus, matchStatus.getRawValue());
    // A null date stores null instead of a formatted string.
    putExtra(argStartTime, startTime != null ? DateFormats.formatDate(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") : null);
    putExtra(argShouldSendResultBack, shouldSendResultBack);
    putExtra(argSource, source);
    putExtra(argChannelUrl, channelUrl);
    putExtra(argContestSize, contestSize);
    putExtra(argContestName, contestName);
    putExtra(argEntryFee, entryFee);
    putExtra(argShouldSendResultBack, shouldSendResultBack);
    putExtra(argShouldSendResultBackToRN, shouldSendResultBackToRN);
    putExtra(argSource, source);
    putExtra(argShouldSendContestCardToGroup, shouldSendContestCardToGroup);
    // Storing the enum name lets getContestCreationType rebuild the constant with valueOf.
    putExtra(CONTEST_CREATION_TYPE,contestCreationType.name());

  }

  // Fills in the defaults for the arguments flagged in mask
  public CreatePrivateContestFlowState(int tourId, int roundId, String wlsSlug, String matchName,
      MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source,
      String channelUrl, Integer contestSize, String contestName, Double entryFee,
      boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType, int mask,
      DefaultConstructorMarker marker) {
      // The first six parameters always pass through, and bits 64 to 16384 cover the remaining
      // nine in order. For example, mask 16384 replaces only the creation type with
      // PRIVATE_CONTEST, and mask 4160 (64 + 4096) forces both result-back flags to false.
      this(tourId, roundId, wlsSlug, matchName, matchStatus, startTime,
          (mask & 64) != 0 ? false : shouldSendResultBack,
          (mask & 128) != 0 ? "" : source, (mask & 256) != 0 ? "" : channelUrl,
          (mask & 512) != 0 ? null : contestSize, (mask & 1024) != 0 ? null : contestName,
          (mask & 2048) != 0 ? null : entryFee, (mask & 4096) != 0 ? false : shouldSendResultBackToRN,(mask & 8192) != 0 ? false : shouldSendContestCardToGroup,
          (mask & 16384) != 0 ? ContestCreationType.PRIVATE_CONTEST : contestCreationType
          );

  }


  public final int getTourId() {
    // Falls back to -1 when no tour id is stored.
    return getInt(argTourIdKey, -1);
  }

  public final int getRoundId() {
    return this.getInt(argRoundId, -1);
  }

  public final String getSlug() {
    return this.getString(argWlsSlug);
  }

  public final String getMatchName() {
    return this.getString(argMatchName);
  }

  public final MatchStatus getMatchStatus() {
    return MatchStatus.Companion.safeValueOf(this.getString(argMatchStatus));
  }

  public final Date getStartTime() {
    // A non-empty stored string is parsed as a date; otherwise the same key is read back as a Date
    // instance.
    return this.getString(argStartTime).length() > 0 ? DateParser.parseDate(this.getString(argStartTime)) : this.getExtra(argStartTime, Date.class);
  }

  public final String getChannelUrl() {
    return this.getString(argChannelUrl);
  }
  public final int getContestSize() {
    return this.getInt(argContestSize, 0);
  }
  public final String getContestName() {
    return this.getString(argContestName);
  }

  public final String getCreateContestType(){
    return this.getString(argCreateContestType);
  }

  public final Double getEntryFee() {
    // Checking the raw extra first makes a missing fee come back as null rather than going through
    // getDouble, so callers can tell no fee apart from a fee of zero.
    return this.getExtra(argEntryFee) != null ? this.getDouble(argEntryFee) :null;
  }
  public final boolean getShouldResultToBeSentBackToRN() {
    return this.getBoolean(argShouldSendResultBackToRN);
  }
  public final boolean getShouldResultToBeSentBack() {
    return this.getBoolean(argShouldSendResultBack);
  }

  public final String getSource() {
    return this.getString(argSource);
  }

  public final boolean getShouldSendContestCardToGroup() {
    return this.getBoolean(argShouldSendContestCardToGroup);
  }

  public final ContestCreationType getContestCreationType(){
    // valueOf throws IllegalArgumentException if the stored name matches no ContestCreationType
    // constant.
    return ContestCreationType.valueOf(this.getString(CONTEST_CREATION_TYPE));
  }


  @Override
  public void putAllExtras(Map<String, Serializable> extras) {
      // The base copy runs first, then each known key is written again from the map; a key absent
      // from the map is re-put with whatever get returns for it, which for standard maps is null.
      super.putAllExtras(extras);
      putExtra(argTourIdKey, extras.get(argTourIdKey));
      putExtra(argRoundId, extras.get(argRoundId));
      if(extras.containsKey(argWlsSlug)){
        putExtra(argWlsSlug, extras.get(argWlsSlug));
      }
      // This check runs after the wlsSlug one, so when both keys arrive slug wins: {wlsSlug:"a",
      // slug:"b"} leaves "b" stored under wlsSlug.
      if(extras.containsKey(argSlug)){
        putExtra(argWlsSlug, extras.get(argSlug));
      }
      putExtra(argMatchName, extras.get(argMatchName));
      putExtra(argMatchStatus, extras.get(argMatchStatus));
      putExtra(argStartTime, extras.get(argStartTime));
      putExtra(argShouldSendResultBack, extras.get(argShouldSendResultBack));
      putExtra(argSource, extras.get(argSource));
      putExtra(argChannelUrl, extras.get(argChannelUrl));
      putExtra(argContestSize, extras.get(argContestSize));
      putExtra(argContestName, extras.get(argContestName));
      putExtra(argEntryFee, extras.get(argEntryFee));
      putExtra(argShouldSendResultBackToRN, extras.get(argShouldSendResultBackToRN));
      putExtra(argCreateContestType,extras.get(argCreateContestType));
    if(extras.containsKey(argEntryFee)){
      if(extras.get(argEntryFee)!=null){
        putExtra(argEntryFee, extras.get(argEntryFee));
      }
    }

    // The creation type is re-put only when the key is present, so an incoming map without it does
    // not overwrite the value here with null.
    if(extras.containsKey(CONTEST_CREATION_TYPE)){
      putExtra(CONTEST_CREATION_TYPE, extras.get(CONTEST_CREATION_TYPE));
    }

  }


  public static final class Companion {
    private Companion() {}
  }
}
