/*
 * Turns raw call-site values into typed analytics events and hands each event to the
 * ToolbarActionBar$1 passed as the first argument. Every full tracking method follows the same
 * path: it checks its required arguments with NullChecks.checkParameter, wraps each value in its
 * own property object, builds one event object from those properties and passes it, cast to
 * Easing$CubicEasing, to trackEvent. A missing optional input is handled in one of three ways,
 * chosen field by field and method by method: a sentinel (-1, "-1" or an empty string), a null
 * property, or a conversion through a Bindable helper that falls back to a sentinel or to null.
 * The $default methods only null out selected arguments by bit mask and forward to their full
 * counterparts. All methods are static and the class keeps no state between calls.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

/**
 * Builds analytics events from feature parameters and sends them through the feature's tracker.
 */
public final class FeatureEventTracking {
    /**
     * Records a channel connection attempt. Only baseFeature, source and connectionStatus are
     * checked; every other input is optional, and each missing one becomes a sentinel rather than
     * a null property, so the event always carries all nine properties. For example, memberCount
     * null and attemptCount 2 give a member count of -1 and an attempt count of 2.
     */
    public static final void trackChannelConnectionStatus(ToolbarActionBar$1 baseFeature, String source,
            String referenceIdText, String channelUrl, Integer memberCount, String channelType, boolean enabled,
            Integer attemptCount, String connectionStatus, String detail) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(connectionStatus, "connectionStatus");
        SourceProperty sourceProperty = new SourceProperty(source);
        Long parsedReferenceId;
        long referenceId;
        // The text goes through Bindable.HaptikSDK$a only when it is non-null, because of the
        // short-circuit. The assignment inside the condition lets one else branch cover both a
        // null text and a null result from the helper, and both cases give -1.
        if (referenceIdText != null && (parsedReferenceId = Bindable.HaptikSDK$a(referenceIdText)) != null) {
            referenceId = parsedReferenceId.longValue();
        } else {
            referenceId = -1L;
        }
        CLParser$TYPE referenceIdProperty = new CLParser$TYPE(referenceId);
        // A null channelUrl becomes "", and channelType and detail below are handled the same way,
        // so none of the three string properties is built from null.
        String channelUrlValue = channelUrl == null ? "" : channelUrl;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrlValue);
        int memberCountValue = memberCount != null ? memberCount.intValue() : -1;
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCountValue);
        String channelTypeValue = channelType == null ? "" : channelType;
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelTypeValue);
        // The flag is stored as an int, 1 for true and 0 for false. This differs from isAdmin in
        // the other methods, which goes into TypedValues$MotionType$_CC as a boolean.
        TypedValues$PositionType$_CC enabledProperty = new TypedValues$PositionType$_CC(enabled ? 1 : 0);
        // A null attemptCount gives -1, the same sentinel used for memberCount above, so the event
        // cannot tell a missing count from a real -1.
        int attemptCountValue = attemptCount != null ? attemptCount.intValue() : -1;
        AttemptCountProperty attemptCountProperty = new AttemptCountProperty(attemptCountValue);
        ConnectionStatusProperty connectionStatusProperty = new ConnectionStatusProperty(connectionStatus);
        String detailValue = detail != null ? detail : "";
        CLParser$1 detailProperty = new CLParser$1(detailValue);
        // The event constructor takes the properties in its own order, which is not the order they
        // were built in. When adding or moving a field, match the constructor's parameter
        // position, not the order of the locals.
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelConnectionEvent(channelUrlProperty, channelTypeProperty,
                memberCountProperty, connectionStatusProperty, enabledProperty, referenceIdProperty, detailProperty,
                attemptCountProperty, sourceProperty));
    }

    /**
     * Sends a source together with an optional count. A null count leaves the CLNumber property
     * null instead of using a sentinel, so here an absent count and a count of -1 stay distinct in
     * the event.
     */
    public static final void trackSourceCount(ToolbarActionBar$1 baseFeature, String source, Integer count) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        SourceProperty sourceProperty = new SourceProperty(source);
        CLNumber countProperty;
        if (count != null) {
            countProperty = new CLNumber(count.intValue());
        } else {
            countProperty = null;
        }
        baseFeature.trackEvent((Easing$CubicEasing) new CurveFit$Constant(countProperty, sourceProperty));
    }

    /**
     * Records a named interaction. Only baseFeature and interaction are checked. A null source or
     * connectionStatus becomes "" and a null referenceId becomes -1, so a call with source null
     * and referenceId 42 sends source "" and reference id 42.
     */
    public static final void trackInteraction(ToolbarActionBar$1 baseFeature, String interaction, String source,
            Long referenceId, String connectionStatus) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(interaction, "interaction");
        TypedValues$MotionScene$_CC interactionProperty = new TypedValues$MotionScene$_CC(interaction);
        String sourceValue = source == null ? "" : source;
        SourceProperty sourceProperty = new SourceProperty(sourceValue);
        long referenceIdValue = referenceId != null ? referenceId.longValue() : -1L;
        CLParser$TYPE referenceIdProperty = new CLParser$TYPE(referenceIdValue);
        String connectionStatusValue = connectionStatus == null ? "" : connectionStatus;
        ConnectionStatusProperty connectionStatusProperty = new ConnectionStatusProperty(connectionStatusValue);
        baseFeature.trackEvent((Easing$CubicEasing) new ArcCurveFit$Arc(connectionStatusProperty, interactionProperty,
                referenceIdProperty, sourceProperty));
    }

    /**
     * Records an action on a channel. channelCustomType, channelUrl and source are required.
     * memberCount and referenceId are optional and, when null, leave their properties null, unlike
     * trackChannelConnectionStatus, which sends -1 for them.
     */
    public static final void trackChannelAction(ToolbarActionBar$1 baseFeature, String channelCustomType,
            Integer memberCount, String channelUrl, boolean isAdmin, String source, Long referenceId) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(channelCustomType, "channelCustomType");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(source, "source");
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelCustomType);
        KeyCycleOscillator$PathRotateSet memberCountProperty = memberCount != null
                ? new KeyCycleOscillator$PathRotateSet(memberCount.intValue()) : null;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(source);
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        // Both optional properties may be null here, so the event receives null in the member
        // count and reference id positions whenever the caller omits them.
        baseFeature.trackEvent((Easing$CubicEasing) new MotionWidget$Motion(channelUrlProperty, channelTypeProperty,
                memberCountProperty, isAdminProperty, referenceIdProperty, sourceProperty));
    }

    /**
     * Takes the same inputs and applies the same null handling as trackChannelAction, but sends a
     * ChannelDetailsEvent. The two methods differ only in the event class they build, so a change
     * to one mapping should be checked against the other.
     */
    public static final void trackChannelDetails(ToolbarActionBar$1 baseFeature, String channelCustomType,
            Integer memberCount, String channelUrl, boolean isAdmin, String source, Long referenceId) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(channelCustomType, "channelCustomType");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(source, "source");
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelCustomType);
        KeyCycleOscillator$PathRotateSet memberCountProperty = memberCount != null
                ? new KeyCycleOscillator$PathRotateSet(memberCount.intValue()) : null;
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(source);
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelDetailsEvent(channelUrlProperty, channelTypeProperty,
                memberCountProperty, isAdminProperty, referenceIdProperty, sourceProperty));
    }

    /**
     * Unlike the neighbouring channel methods, memberCount here is a primitive int and is always
     * sent. channelUrl is optional and becomes "" when null, while channelType and referenceId
     * become null properties. The required source parameter is named _source and is checked under
     * that name.
     */
    public static final void trackChannelFeature(ToolbarActionBar$1 feature, String channelUrl, String channelType,
            boolean isAdmin, String _source, int memberCount, Long referenceId) {
        NullChecks.checkParameter(feature, "feature");
        NullChecks.checkParameter(_source, "_source");
        String channelUrlValue = channelUrl == null ? "" : channelUrl;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrlValue);
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(_source);
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount);
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        feature.trackEvent((Easing$CubicEasing) new ChannelFeatureEvent(channelUrlProperty, channelTypeProperty,
                memberCountProperty, isAdminProperty, referenceIdProperty, sourceProperty));
    }

    /**
     * Builds its event from the string-keyed property map of a NewEvents object instead of from
     * separate arguments. Each value is read by key, turned into text with toString, and mapped to
     * a property with a fallback for that key, so a key that is absent from the map never causes a
     * failure in this method.
     */
    public static final void trackNewEvent(ToolbarActionBar$1 baseFeature, NewEvents newEvent) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(newEvent, "newEvent");
        // A missing source, channelUrl or group becomes "", while a missing flow leaves
        // flowProperty null; that difference decides which fields the event sends as empty text
        // and which it leaves out.
        Object sourceValue = newEvent.getPropertiesMap().get("source");
        // group starts as "" so that the block below only has to overwrite it when the map holds a
        // group value, with no else branch.
        String group = "";
        String source;
        if (sourceValue == null || (source = sourceValue.toString()) == null) {
            source = "";
        }
        SourceProperty sourceProperty = new SourceProperty(source);
        Object channelUrlValue = newEvent.getPropertiesMap().get("channelUrl");
        String channelUrl;
        if (channelUrlValue == null || (channelUrl = channelUrlValue.toString()) == null) {
            channelUrl = "";
        }
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        Object groupValue = newEvent.getPropertiesMap().get("group");
        if (groupValue != null) {
            String groupText = groupValue.toString();
            if (groupText != null) {
                group = groupText;
            }
        }
        StopLogicEngine groupProperty = new StopLogicEngine(group);
        Object flowValue = newEvent.getPropertiesMap().get("flow");
        Number phonebookSizeNumber = null;
        String flow;
        StepCurve flowProperty;
        // Unlike source, channelUrl and group, flow has no empty-text fallback: a missing key
        // gives a null StepCurve property.
        if (flowValue != null && (flow = flowValue.toString()) != null) {
            flowProperty = new StepCurve(flow);
        } else {
            flowProperty = null;
        }
        Object isAdminValue = newEvent.getPropertiesMap().get("isAdmin");
        // Boolean.parseBoolean returns true only for the text "true" in any letter case and false
        // for null. A missing isAdmin key or a value such as "yes" or "1" gives false, while
        // "TRUE" gives true.
        boolean isAdmin = Boolean.parseBoolean(isAdminValue != null ? isAdminValue.toString() : null);
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        Object timeSpentValue = newEvent.getPropertiesMap().get("timeSpent");
        String timeSpentText;
        Long timeSpentNumber;
        // timeSpent text goes through Bindable.HaptikSDK$a. Both a missing key and a null result
        // from the helper fall back to -1 below, so the TimeSpentProperty is always present.
        if (timeSpentValue != null && (timeSpentText = timeSpentValue.toString()) != null) {
            timeSpentNumber = Bindable.HaptikSDK$a(timeSpentText);
        } else {
            timeSpentNumber = null;
        }
        long timeSpent = timeSpentNumber != null ? timeSpentNumber.longValue() : -1L;
        TimeSpentProperty timeSpentProperty = new TimeSpentProperty(timeSpent);
        Object contactsValue = newEvent.getPropertiesMap().get("contactsondream11");
        String contactsText;
        Number contactsNumber;
        // The contacts count and the phonebook size are read through Bindable.Instrument, which
        // yields a Number; intValue is then taken, so whatever the Number holds is narrowed to an
        // int by the usual Java Number rules.
        if (contactsValue != null && (contactsText = contactsValue.toString()) != null) {
            contactsNumber = Bindable.Instrument(contactsText);
        } else {
            contactsNumber = null;
        }
        // missingCount holds -1 and serves as the phonebook-size fallback below, matching the
        // literal -1 used for the contacts count on the next line.
        int missingCount = -1;
        int contactsOnApp = contactsNumber != null ? contactsNumber.intValue() : -1;
        ContactsOnAppProperty contactsOnAppProperty = new ContactsOnAppProperty(contactsOnApp);
        Object phonebookSizeValue = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        if (phonebookSizeValue != null) {
            String phonebookSizeText = phonebookSizeValue.toString();
            if (phonebookSizeText != null) {
                phonebookSizeNumber = Bindable.Instrument(phonebookSizeText);
            }
        }
        // A map with no "SizeOfPhonebook" key, or one whose text Bindable.Instrument turns into
        // null, leaves phonebookSizeNumber null and sends -1.
        int phonebookSize = phonebookSizeNumber != null ? phonebookSizeNumber.intValue() : missingCount;
        PhonebookSizeProperty phonebookSizeProperty = new PhonebookSizeProperty(phonebookSize);
        // Of the eight properties only flowProperty can be null; every other one has received a
        // value or a fallback above.
        baseFeature.trackEvent((Easing$CubicEasing) new MotionKeyTimeCycle(contactsOnAppProperty, phonebookSizeProperty,
                channelUrlProperty, flowProperty, groupProperty, isAdminProperty, sourceProperty, timeSpentProperty));
    }

    /**
     * Records a channel group view. group is optional and gives a null property when missing.
     * memberCount is a primitive int, so it is always sent, while source, channelCustomType and
     * channelUrl are checked as required.
     */
    public static final void trackChannelGroup(ToolbarActionBar$1 baseFeature, String group, boolean isAdmin,
            String source, String channelCustomType, int memberCount, String channelUrl) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(channelCustomType, "channelCustomType");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        StopLogicEngine groupProperty = group != null ? new StopLogicEngine(group) : null;
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(source);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelCustomType);
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount);
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        baseFeature.trackEvent((Easing$CubicEasing) new MotionWidget$PropertySet(channelUrlProperty,
                channelTypeProperty, memberCountProperty, groupProperty, isAdminProperty, sourceProperty));
    }

    /**
     * Records an update of an active state. source, activeState and updateType are required;
     * stateDetail is the only optional input and becomes "" when null, so all four properties are
     * always built.
     */
    public static final void trackActiveStateUpdate(ToolbarActionBar$1 baseFeature, String source, String activeState,
            String stateDetail, String updateType) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(activeState, "activeState");
        NullChecks.checkParameter(updateType, "updateType");
        SourceProperty sourceProperty = new SourceProperty(source);
        ActiveStateProperty activeStateProperty = new ActiveStateProperty(activeState);
        String stateDetailValue = stateDetail == null ? "" : stateDetail;
        StateDetailProperty stateDetailProperty = new StateDetailProperty(stateDetailValue);
        UpdateTypeProperty updateTypeProperty = new UpdateTypeProperty(updateType);
        baseFeature.trackEvent((Easing$CubicEasing) new ActiveStateUpdateEvent(activeStateProperty, stateDetailProperty,
                sourceProperty, updateTypeProperty));
    }

    // Default-argument bridge: set bits in mask replace the matching optional arguments with null.
    public static void trackCountSummary$default(ToolbarActionBar$1 baseFeature, String source, String label,
            String referenceTimeText, int count, int limit, int mask) {
        // Mask bits count the arguments from 0 with baseFeature at 0, so value 4 (bit 2) nulls
        // label and value 8 (bit 3) nulls referenceTimeText. Mask 12 sends both as null and mask 0
        // forwards every argument unchanged; source, count and limit are never affected.
        trackCountSummary(baseFeature, source, (mask & 4) != 0 ? null : label,
                (mask & 8) != 0 ? null : referenceTimeText, count, limit);
    }

    /**
     * Sends a count with its limit, plus an optional label and reference time. count and limit are
     * primitives and always present; label gives a null property when missing.
     */
    public static final void trackCountSummary(ToolbarActionBar$1 baseFeature, String source, String label,
            String referenceTimeText, int count, int limit) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        SourceProperty sourceProperty = new SourceProperty(source);
        // Starts as null so that both failure paths, a null text and a null result from
        // Bindable.HaptikSDK$a, leave it null without needing an else branch. Unlike
        // trackChannelConnectionStatus, there is no -1 sentinel here.
        ReferenceTimeProperty referenceTimeProperty = null;
        LabelProperty labelProperty = label != null ? new LabelProperty(label) : null;
        if (referenceTimeText != null) {
            Long referenceTime = Bindable.HaptikSDK$a(referenceTimeText);
            if (referenceTime != null) {
                referenceTimeProperty = new ReferenceTimeProperty(referenceTime.longValue());
            }
        }
        CLNumber countProperty = new CLNumber(count);
        LimitProperty limitProperty = new LimitProperty(limit);
        baseFeature.trackEvent((Easing$CubicEasing) new CountSummaryEvent(referenceTimeProperty, countProperty,
                limitProperty, labelProperty, sourceProperty));
    }

    /**
     * Records attribution data. Only feature and source are checked. itemIdText goes through
     * Bindable.HaptikSDK$a and gives a null item id property when the text or the result is null;
     * size and the four campaign fields each give a null property when missing.
     */
    public static final void trackAttribution(ToolbarActionBar$1 feature, String itemIdText, Integer size,
            String source, String campaign, String medium, String content, String term) {
        NullChecks.checkParameter(feature, "feature");
        NullChecks.checkParameter(source, "source");
        Long itemId;
        KeyFrameArray$CustomArray itemIdProperty;
        if (itemIdText != null && (itemId = Bindable.HaptikSDK$a(itemIdText)) != null) {
            itemIdProperty = new KeyFrameArray$CustomArray(itemId.longValue());
        } else {
            itemIdProperty = null;
        }
        SizeProperty sizeProperty = size != null ? new SizeProperty(size.intValue()) : null;
        SourceProperty sourceProperty = new SourceProperty(source);
        CampaignProperty campaignProperty = campaign != null ? new CampaignProperty(campaign) : null;
        MediumProperty mediumProperty = medium != null ? new MediumProperty(medium) : null;
        ContentProperty contentProperty = content != null ? new ContentProperty(content) : null;
        TermProperty termProperty = term != null ? new TermProperty(term) : null;
        feature.trackEvent((Easing$CubicEasing) new AttributionEvent(itemIdProperty, mediumProperty, sizeProperty,
                sourceProperty, campaignProperty, termProperty, contentProperty));
    }

    // Default-argument bridge: set bits in mask replace the matching optional arguments with null.
    public static void trackContestJoin$default(ToolbarActionBar$1 baseFeature, int size, int entryCount,
            double entryFee, String contestId, String errorMessage, String channelUrl, Long referenceId,
            Boolean isAdmin, Integer memberCount, String channelType, double prizeAmount, String contestType,
            String contestCategory, String behaviour, String contestPage, int position, long contestTime,
            boolean isPrivateContest, String inviteCode, boolean isMultiEntry, boolean isConfirmed, int teamCount,
            String discountCode, int spotsLeft, int winnerCount, int mask) {
        // Bit positions count arguments from 0 with baseFeature at 0: 0x20 is errorMessage, 0x40
        // channelUrl, 0x80 referenceId, 0x200 memberCount, 0x400 channelType and 0x800000
        // discountCode. For example mask 0x60 forwards null for errorMessage and channelUrl;
        // isAdmin and the other arguments are always passed through.
        trackContestJoin(baseFeature, size, entryCount, entryFee, contestId, (mask & 0x20) != 0 ? null : errorMessage,
                (mask & 0x40) != 0 ? null : channelUrl, (mask & 0x80) != 0 ? null : referenceId, isAdmin,
                (mask & 0x200) != 0 ? null : memberCount, (mask & 0x400) != 0 ? null : channelType, prizeAmount,
                contestType, contestCategory, behaviour, contestPage, position, contestTime, isPrivateContest,
                inviteCode, isMultiEntry, isConfirmed, teamCount, (mask & 0x800000) != 0 ? null : discountCode,
                spotsLeft, winnerCount);
    }

    /**
     * Records a contest join. contestType, contestCategory, behaviour, contestPage and inviteCode
     * are required. errorMessage, channelUrl, referenceId, memberCount, channelType and
     * discountCode each give a null property when missing, while contestId and isAdmin fall back
     * to values so their properties are always present.
     */
    public static final void trackContestJoin(ToolbarActionBar$1 baseFeature, int size, int entryCount,
            double entryFee, String contestId, String errorMessage, String channelUrl, Long referenceId,
            Boolean isAdmin, Integer memberCount, String channelType, double prizeAmount, String contestType,
            String contestCategory, String behaviour, String contestPage, int position, long contestTime,
            boolean isPrivateContest, String inviteCode, boolean isMultiEntry, boolean isConfirmed, int teamCount,
            String discountCode, int spotsLeft, int winnerCount) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(contestType, "contestType");
        NullChecks.checkParameter(contestCategory, "contestCategory");
        NullChecks.checkParameter(behaviour, "behaviour");
        NullChecks.checkParameter(contestPage, "contestPage");
        NullChecks.checkParameter(inviteCode, "inviteCode");
        SizeProperty sizeProperty = new SizeProperty(size);
        EntryCountProperty entryCountProperty = new EntryCountProperty(entryCount);
        EntryFeeProperty entryFeeProperty = new EntryFeeProperty(entryFee);
        // A null contestId is sent as the text "-1", a string sentinel, since the property holds a
        // String.
        String contestIdValue = contestId == null ? "-1" : contestId;
        ContestIdProperty contestIdProperty = new ContestIdProperty(contestIdValue);
        SplineSet$CoreSpline errorMessageProperty = errorMessage != null ? new SplineSet$CoreSpline(errorMessage) : null;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = channelUrl != null
                ? new KeyCycleOscillator$CycleOscillator(channelUrl) : null;
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        // A null isAdmin is treated as false, so the admin property is always present; compare
        // trackChannelConfirmation, where a null isAdmin leaves the property null.
        boolean isAdminValue = isAdmin != null ? isAdmin.booleanValue() : false;
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdminValue);
        KeyCycleOscillator$PathRotateSet memberCountProperty = memberCount != null
                ? new KeyCycleOscillator$PathRotateSet(memberCount.intValue()) : null;
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        PrizeAmountProperty prizeAmountProperty = new PrizeAmountProperty(prizeAmount);
        MonotonicCurveFit contestTypeProperty = new MonotonicCurveFit(contestType);
        KeyFrameArray$CustomVar contestCategoryProperty = new KeyFrameArray$CustomVar(contestCategory);
        KeyCache behaviourProperty = new KeyCache(behaviour);
        ContestPageProperty contestPageProperty = new ContestPageProperty(contestPage);
        LinearCurveFit positionProperty = new LinearCurveFit(position);
        ContestTimeProperty contestTimeProperty = new ContestTimeProperty(contestTime);
        TypedValues$AttributesType privateContestProperty = new TypedValues$AttributesType(isPrivateContest);
        TypedValues$PositionType inviteCodeProperty = new TypedValues$PositionType(inviteCode);
        MultiEntryProperty multiEntryProperty = new MultiEntryProperty(isMultiEntry);
        ConfirmedProperty confirmedProperty = new ConfirmedProperty(isConfirmed);
        TeamCountProperty teamCountProperty = new TeamCountProperty(teamCount);
        DiscountCodeProperty discountCodeProperty = discountCode != null ? new DiscountCodeProperty(discountCode) : null;
        SpotsLeftProperty spotsLeftProperty = new SpotsLeftProperty(spotsLeft);
        WinnerCountProperty winnerCountProperty = new WinnerCountProperty(winnerCount);
        // This property is always built from a constant false and no argument can change it.
        TypedValues$CycleType cycleTypeProperty = new TypedValues$CycleType(false);
        // The fifth constructor argument is a literal null and the last a literal 16, so those
        // slots never depend on the caller. Any change to the property list must keep every
        // remaining argument in its constructor position.
        baseFeature.trackEvent((Easing$CubicEasing) new ContestJoinEvent(behaviourProperty, channelUrlProperty,
                channelTypeProperty, memberCountProperty, null, contestCategoryProperty, contestIdProperty,
                contestPageProperty, positionProperty, contestTypeProperty, contestTimeProperty, prizeAmountProperty,
                errorMessageProperty, privateContestProperty, cycleTypeProperty, inviteCodeProperty, isAdminProperty,
                multiEntryProperty, confirmedProperty, teamCountProperty, discountCodeProperty, referenceIdProperty,
                entryFeeProperty, sizeProperty, spotsLeftProperty, winnerCountProperty, entryCountProperty, 16));
    }

    // Default-argument bridge: set bits in mask replace the matching optional arguments with null.
    public static void trackLeagueContestJoin$default(ToolbarActionBar$1 baseFeature, int size, int entryCount,
            double entryFee, String contestId, String channelUrl, Boolean isAdmin, Integer memberCount,
            String channelType, double prizeAmount, String contestType, String contestCategory, String behaviour,
            String contestPage, int position, long contestTime, boolean isPrivateContest, String inviteCode,
            boolean isMultiEntry, boolean isConfirmed, int teamCount, String discountCode, int spotsLeft,
            int winnerCount, boolean isLeagueJoin, String leagueJoinSource, String mode, int mask) {
        // Bit positions count arguments from 0 with baseFeature at 0: 0x20 is channelUrl, 0x80
        // memberCount, 0x100 channelType and 0x200000 discountCode. For example mask 0x180
        // forwards null for memberCount and channelType; isAdmin and the remaining arguments are
        // passed through.
        trackLeagueContestJoin(baseFeature, size, entryCount, entryFee, contestId,
                (mask & 0x20) != 0 ? null : channelUrl, isAdmin, (mask & 0x80) != 0 ? null : memberCount,
                (mask & 0x100) != 0 ? null : channelType, prizeAmount, contestType, contestCategory, behaviour,
                contestPage, position, contestTime, isPrivateContest, inviteCode, isMultiEntry, isConfirmed, teamCount,
                (mask & 0x200000) != 0 ? null : discountCode, spotsLeft, winnerCount, isLeagueJoin, leagueJoinSource,
                mode);
    }

    /**
     * Records a league contest join. It checks the same five contest strings as trackContestJoin
     * plus leagueJoinSource and mode, and adds the isLeagueJoin flag. spotsLeft goes into a
     * RemainingSpotsProperty, not the SpotsLeftProperty used by trackContestJoin, and there is no
     * error message or reference id input.
     */
    public static final void trackLeagueContestJoin(ToolbarActionBar$1 baseFeature, int size, int entryCount,
            double entryFee, String contestId, String channelUrl, Boolean isAdmin, Integer memberCount,
            String channelType, double prizeAmount, String contestType, String contestCategory, String behaviour,
            String contestPage, int position, long contestTime, boolean isPrivateContest, String inviteCode,
            boolean isMultiEntry, boolean isConfirmed, int teamCount, String discountCode, int spotsLeft,
            int winnerCount, boolean isLeagueJoin, String leagueJoinSource, String mode) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(contestType, "contestType");
        NullChecks.checkParameter(contestCategory, "contestCategory");
        NullChecks.checkParameter(behaviour, "behaviour");
        NullChecks.checkParameter(contestPage, "contestPage");
        NullChecks.checkParameter(inviteCode, "inviteCode");
        NullChecks.checkParameter(leagueJoinSource, "leagueJoinSource");
        NullChecks.checkParameter(mode, "mode");
        SizeProperty sizeProperty = new SizeProperty(size);
        EntryCountProperty entryCountProperty = new EntryCountProperty(entryCount);
        EntryFeeProperty entryFeeProperty = new EntryFeeProperty(entryFee);
        String contestIdValue = contestId == null ? "-1" : contestId;
        ContestIdProperty contestIdProperty = new ContestIdProperty(contestIdValue);
        KeyCycleOscillator$CycleOscillator channelUrlProperty = channelUrl != null
                ? new KeyCycleOscillator$CycleOscillator(channelUrl) : null;
        // Unboxes isAdmin, with null treated as false, so the admin property is always present.
        boolean isAdminValue;
        if (isAdmin != null) {
            isAdminValue = isAdmin;
        } else {
            isAdminValue = false;
        }
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdminValue);
        KeyCycleOscillator$PathRotateSet memberCountProperty;
        if (memberCount != null) {
            memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount.intValue());
        } else {
            memberCountProperty = null;
        }
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        PrizeAmountProperty prizeAmountProperty = new PrizeAmountProperty(prizeAmount);
        MonotonicCurveFit contestTypeProperty = new MonotonicCurveFit(contestType);
        KeyFrameArray$CustomVar contestCategoryProperty = new KeyFrameArray$CustomVar(contestCategory);
        KeyCache behaviourProperty = new KeyCache(behaviour);
        ContestPageProperty contestPageProperty = new ContestPageProperty(contestPage);
        LinearCurveFit positionProperty = new LinearCurveFit(position);
        ContestTimeProperty contestTimeProperty = new ContestTimeProperty(contestTime);
        TypedValues$AttributesType privateContestProperty = new TypedValues$AttributesType(isPrivateContest);
        TypedValues$PositionType inviteCodeProperty = new TypedValues$PositionType(inviteCode);
        MultiEntryProperty multiEntryProperty = new MultiEntryProperty(isMultiEntry);
        ConfirmedProperty confirmedProperty = new ConfirmedProperty(isConfirmed);
        TeamCountProperty teamCountProperty = new TeamCountProperty(teamCount);
        DiscountCodeProperty discountCodeProperty = discountCode != null ? new DiscountCodeProperty(discountCode) : null;
        WinnerCountProperty winnerCountProperty = new WinnerCountProperty(winnerCount);
        // spotsLeft is wrapped as RemainingSpotsProperty here; a maintainer aligning this with
        // trackContestJoin should keep that class difference in mind.
        RemainingSpotsProperty remainingSpotsProperty = new RemainingSpotsProperty(spotsLeft);
        LeagueJoinProperty leagueJoinProperty = new LeagueJoinProperty(isLeagueJoin);
        LeagueJoinSourceProperty leagueJoinSourceProperty = new LeagueJoinSourceProperty(leagueJoinSource);
        ModeProperty modeProperty = new ModeProperty(mode);
        // The rank is always sent as -1; no argument feeds it.
        RankProperty rankProperty = new RankProperty(-1);
        // The first, sixth and seventeenth constructor arguments are literal nulls and the last is
        // the literal 65569, so those slots are fixed regardless of the inputs; keep every
        // property in its constructor position when changing the list.
        baseFeature.trackEvent((Easing$CubicEasing) new LeagueContestJoinEvent(null, behaviourProperty,
                channelUrlProperty, channelTypeProperty, memberCountProperty, null, contestCategoryProperty,
                contestIdProperty, contestPageProperty, positionProperty, contestTypeProperty, contestTimeProperty,
                prizeAmountProperty, privateContestProperty, inviteCodeProperty, isAdminProperty, null,
                multiEntryProperty, confirmedProperty, leagueJoinProperty, leagueJoinSourceProperty, modeProperty,
                teamCountProperty, discountCodeProperty, entryFeeProperty, rankProperty, sizeProperty,
                remainingSpotsProperty, winnerCountProperty, entryCountProperty, 65569));
    }

    /**
     * Records a variant screen. variant and source are checked, section is optional and gives a
     * null property. The deeplink property is taken from the application class's static
     * isFromFCDeeplink flag, shared global state, not from any argument, so its value depends on
     * what was stored there before this call.
     */
    public static final void trackVariantScreen(ToolbarActionBar$1 baseFeature, String variant, String source,
            String section) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(variant, "variant");
        NullChecks.checkParameter(source, "source");
        VariantProperty variantProperty = new VariantProperty(variant);
        Spread sectionProperty = section != null ? new Spread(section) : null;
        Boolean isFromFCDeeplink = DreamApplication.isFromFCDeeplink;
        // The static flag is a Boolean object; it is checked with NullChecks.checkExpression
        // before booleanValue unboxes it on the next line.
        NullChecks.checkExpression(isFromFCDeeplink, "isFromFCDeeplink");
        // FlagFormatter.format turns the boolean into the value stored in the CLArray property.
        CLArray deeplinkProperty = new CLArray(FlagFormatter.format(isFromFCDeeplink.booleanValue()));
        baseFeature.trackEvent((Easing$CubicEasing) new VariantScreenEvent(deeplinkProperty, sectionProperty,
                variantProperty));
    }

    // Default-argument bridge: set bits in mask replace the matching optional arguments with null.
    public static void trackSelection$default(ToolbarActionBar$1 baseFeature, String source, String selection,
            String requestName, Boolean selected, String channelUrl, int mask) {
        // Bit positions count arguments from 0 with baseFeature at 0: value 2 nulls source, 8
        // nulls requestName and 0x10 nulls selected. selection and channelUrl are required by
        // trackSelection and are always passed through.
        trackSelection(baseFeature, (mask & 2) != 0 ? null : source, selection, (mask & 8) != 0 ? null : requestName,
                (mask & 0x10) != 0 ? null : selected, channelUrl);
    }

    /**
     * Records a selection on a channel. selection and channelUrl are required. source, requestName
     * and selected are optional, and each gives a null property when missing.
     */
    public static final void trackSelection(ToolbarActionBar$1 baseFeature, String source, String selection,
            String requestName, Boolean selected, String channelUrl) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(selection, "selection");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        SourceProperty sourceProperty = source != null ? new SourceProperty(source) : null;
        SelectionProperty selectionProperty = new SelectionProperty(selection);
        RequestLabelProperty requestLabelProperty;
        if (requestName != null) {
            // The request label wraps the name as "Request" + requestName + "1", so requestName
            // "Invite" gives "RequestInvite1". A null requestName gives no label property at all.
            StringBuilder builder = new StringBuilder("Request").append(requestName).append("1");
            requestLabelProperty = new RequestLabelProperty(builder.toString());
        } else {
            requestLabelProperty = null;
        }
        SelectedProperty selectedProperty = selected != null ? new SelectedProperty(selected.booleanValue()) : null;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        baseFeature.trackEvent((Easing$CubicEasing) new SelectionEvent(channelUrlProperty, requestLabelProperty,
                selectionProperty, sourceProperty, selectedProperty));
    }

    /**
     * Records a contest creation. Seven string inputs are checked as required; itemId, entryCount,
     * size and limit are primitives and always sent. creationTime, maxTeams and memberCount are
     * optional and give null properties when missing.
     */
    public static final void trackContestCreation(ToolbarActionBar$1 baseFeature, long itemId, int entryCount,
            int size, String contestShareSoure, String channelUrl, String contestCategory, String contestType,
            String flow, String contestCreationSource, int limit, Long creationTime, Integer maxTeams,
            Integer memberCount) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(contestShareSoure, "contestShareSoure");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(contestCategory, "contestCategory");
        NullChecks.checkParameter(contestType, "contestType");
        NullChecks.checkParameter(flow, "flow");
        NullChecks.checkParameter(contestCreationSource, "contestCreationSource");
        KeyFrameArray$CustomArray itemIdProperty = new KeyFrameArray$CustomArray(itemId);
        EntryCountProperty entryCountProperty = new EntryCountProperty(entryCount);
        SizeProperty sizeProperty = new SizeProperty(size);
        ContestShareSourceProperty shareSourceProperty = new ContestShareSourceProperty(contestShareSoure);
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        KeyFrameArray$CustomVar contestCategoryProperty = new KeyFrameArray$CustomVar(contestCategory);
        MonotonicCurveFit contestTypeProperty = new MonotonicCurveFit(contestType);
        StepCurve flowProperty = new StepCurve(flow);
        ContestCreationSourceProperty creationSourceProperty = new ContestCreationSourceProperty(contestCreationSource);
        LimitProperty limitProperty = new LimitProperty(limit);
        CreationTimeProperty creationTimeProperty = creationTime != null
                ? new CreationTimeProperty(creationTime.longValue()) : null;
        MaxTeamsProperty maxTeamsProperty = maxTeams != null ? new MaxTeamsProperty(maxTeams.intValue()) : null;
        KeyCycleOscillator$PathRotateSet memberCountProperty = memberCount != null
                ? new KeyCycleOscillator$PathRotateSet(memberCount.intValue()) : null;
        baseFeature.trackEvent((Easing$CubicEasing) new ContestCreationEvent(shareSourceProperty,
                creationSourceProperty, channelUrlProperty, memberCountProperty, contestCategoryProperty,
                itemIdProperty, contestTypeProperty, maxTeamsProperty, flowProperty, limitProperty, sizeProperty,
                creationTimeProperty, entryCountProperty));
    }

    /**
     * Records a wallet error. All four arguments are checked, and every property is built directly
     * from them except the platform.
     */
    public static final void trackWalletError(ToolbarActionBar$1 baseFeature, String errorMessage, String walletName,
            String placement) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(errorMessage, "errorMessage");
        NullChecks.checkParameter(walletName, "walletName");
        NullChecks.checkParameter(placement, "placement");
        CLToken placementProperty = new CLToken(placement);
        SplineSet$CoreSpline errorMessageProperty = new SplineSet$CoreSpline(errorMessage);
        Reference walletNameProperty = new Reference(walletName);
        // The platform is always the constant "NATIVE", the same value used by
        // trackWalletPlacement.
        PlatformProperty platformProperty = new PlatformProperty("NATIVE");
        baseFeature.trackEvent((Easing$CubicEasing) new FloatRect(platformProperty, errorMessageProperty,
                placementProperty, walletNameProperty));
    }

    /**
     * Records a login error. The event is built from source, errorMessage and variant wrapped in a
     * MotionKeyTrigger, and every property in it is non-null.
     */
    public static final void trackLoginError(ToolbarActionBar$1 baseFeature, String source, String errorMessage,
            String variant, String loginVersion, String category) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(errorMessage, "errorMessage");
        NullChecks.checkParameter(variant, "variant");
        NullChecks.checkParameter(loginVersion, "loginVersion");
        NullChecks.checkParameter(category, "category");
        SourceProperty sourceProperty = new SourceProperty(source);
        SplineSet$CoreSpline errorMessageProperty = new SplineSet$CoreSpline(errorMessage);
        VariantProperty variantProperty = new VariantProperty(variant);
        baseFeature.trackEvent((Easing$CubicEasing) new MotionKeyTrigger(errorMessageProperty, sourceProperty,
                variantProperty));
    }

    /**
     * Records a channel shown at a position. referenceId is optional and gives a null property;
     * channelUrl, channelType and source are required.
     */
    public static final void trackChannelPosition(ToolbarActionBar$1 baseFeature, String channelUrl,
            String channelType, boolean isAdmin, String source, int index, Long referenceId) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(channelType, "channelType");
        NullChecks.checkParameter(source, "source");
        // The index is turned into decimal text with String.valueOf before wrapping, so index 3 is
        // sent as "3" and a negative index such as -1 as "-1".
        KeyCycleOscillator$IntDoubleSort indexProperty = new KeyCycleOscillator$IntDoubleSort(String.valueOf(index));
        SourceProperty sourceProperty = new SourceProperty(source);
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelPositionEvent(channelUrlProperty, channelTypeProperty,
                indexProperty, isAdminProperty, referenceIdProperty, sourceProperty));
    }

    /**
     * Records a channel screen with its name and timestamp. Every argument is either checked or
     * primitive, so all six properties are non-null.
     */
    public static final void trackChannelScreen(ToolbarActionBar$1 baseFeature, String screen, long timestamp,
            String channelUrl, int memberCount, String channelType, boolean isAdmin) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(screen, "screen");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(channelType, "channelType");
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount);
        ScreenProperty screenProperty = new ScreenProperty(screen);
        // The timestamp is passed as a long and wrapped without any conversion.
        CLParser timestampProperty = new CLParser(timestamp);
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelScreenEvent(channelUrlProperty, channelTypeProperty,
                memberCountProperty, isAdminProperty, timestampProperty, screenProperty));
    }

    /**
     * Takes the same inputs and builds the same six properties as trackChannelScreen, but sends a
     * MotionKey event; changes to one mapping should be checked against the other.
     */
    public static final void trackChannelScreenAction(ToolbarActionBar$1 baseFeature, String screen, long timestamp,
            String channelUrl, int memberCount, String channelType, boolean isAdmin) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(screen, "screen");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(channelType, "channelType");
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount);
        ScreenProperty screenProperty = new ScreenProperty(screen);
        CLParser timestampProperty = new CLParser(timestamp);
        baseFeature.trackEvent((Easing$CubicEasing) new MotionKey(channelUrlProperty, channelTypeProperty,
                memberCountProperty, isAdminProperty, timestampProperty, screenProperty));
    }

    /**
     * Records media in a channel. memberCount is primitive and always sent, while referenceId is
     * optional and gives a null property when missing.
     */
    public static final void trackChannelMedia(ToolbarActionBar$1 baseFeature, String mediaType, String channelUrl,
            String channelType, int memberCount, Long referenceId, boolean isAdmin) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(mediaType, "mediaType");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(channelType, "channelType");
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount);
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        MediaTypeProperty mediaTypeProperty = new MediaTypeProperty(mediaType);
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelMediaEvent(channelUrlProperty, channelTypeProperty,
                memberCountProperty, isAdminProperty, mediaTypeProperty, referenceIdProperty));
    }

    /**
     * Records a channel toggle. Here referenceId is a primitive long, so it is always sent and no
     * null case exists, unlike the boxed referenceId in the other channel methods. The enabled
     * flag is wrapped in TypedValues.
     */
    public static final void trackChannelToggle(ToolbarActionBar$1 baseFeature, String channelUrl, boolean enabled,
            String source, String channelType, int memberCount, long referenceId, boolean isAdmin) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(channelType, "channelType");
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount);
        CLParser$TYPE referenceIdProperty = new CLParser$TYPE(referenceId);
        SourceProperty sourceProperty = new SourceProperty(source);
        TypedValues enabledProperty = new TypedValues(enabled);
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelToggleEvent(channelUrlProperty, channelTypeProperty,
                memberCountProperty, enabledProperty, isAdminProperty, referenceIdProperty, sourceProperty));
    }

    /**
     * Records a channel status. referenceId is the only optional input and gives a null property
     * when missing; channelUrl, channelType and source are required.
     */
    public static final void trackChannelStatus(ToolbarActionBar$1 baseFeature, boolean isAdmin, String channelUrl,
            int memberCount, Long referenceId, String channelType, String source) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(channelType, "channelType");
        NullChecks.checkParameter(source, "source");
        TypedValues$MotionType$_CC isAdminProperty = new TypedValues$MotionType$_CC(isAdmin);
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        KeyCycleOscillator$PathRotateSet memberCountProperty = new KeyCycleOscillator$PathRotateSet(memberCount);
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        SourceProperty sourceProperty = new SourceProperty(source);
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelStatusEvent(channelUrlProperty, channelTypeProperty,
                memberCountProperty, isAdminProperty, referenceIdProperty, sourceProperty));
    }

    /**
     * Records where a wallet is placed. Both strings are required and the platform is fixed to
     * "NATIVE", as in trackWalletError.
     */
    public static final void trackWalletPlacement(ToolbarActionBar$1 baseFeature, String walletName, String placement) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(walletName, "walletName");
        NullChecks.checkParameter(placement, "placement");
        Reference walletNameProperty = new Reference(walletName);
        CLToken placementProperty = new CLToken(placement);
        PlatformProperty platformProperty = new PlatformProperty("NATIVE");
        baseFeature.trackEvent((Easing$CubicEasing) new HyperSpline(platformProperty, placementProperty,
                walletNameProperty));
    }

    /**
     * Records whether an app is installed. All four object arguments are checked, including the
     * EventTracker, which this method alone passes on to trackEvent.
     */
    public static final void trackInstalledApp(ToolbarActionBar$1 baseFeature, String source, String installedApp,
            boolean isInstalled, EventTracker eventTracker) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(installedApp, "installedApp");
        NullChecks.checkParameter(eventTracker, "eventTracker");
        SourceProperty sourceProperty = new SourceProperty(source);
        // The app name is sent only when isInstalled is true; for example ("someApp", false) sends
        // "" with a false flag, while ("someApp", true) sends the name with a true flag.
        String installedAppValue = !isInstalled ? "" : installedApp;
        TypedValues$MotionType installedAppProperty = new TypedValues$MotionType(installedAppValue);
        AppInstalledProperty appInstalledProperty = new AppInstalledProperty(isInstalled);
        // This uses the two-argument trackEvent, passing the caller's eventTracker as the second
        // argument, unlike every other method here.
        baseFeature.trackEvent((Easing$CubicEasing) new InstalledAppEvent(appInstalledProperty, installedAppProperty,
                sourceProperty), eventTracker);
    }

    // Default-argument bridge: set bits in mask replace the matching optional arguments with null.
    public static void trackChannelConfirmation$default(ToolbarActionBar$1 baseFeature, String selection,
            String channelType, String source, String group, String tabSelected, Integer memberCount,
            Long referenceId, String channelUrl, Boolean isAdmin, String flow, String detail, String connectionStatus,
            String confirmationType, Integer itemPosition, int mask) {
        // Bit positions count arguments from 0 with baseFeature at 0: 4 is channelType, 0x10
        // group, 0x20 tabSelected, 0x40 memberCount, 0x80 referenceId, 0x200 isAdmin, 0x400 flow,
        // 0x800 detail, 0x1000 connectionStatus and 0x4000 itemPosition. For example mask 0x90
        // nulls group and referenceId; selection, source, channelUrl and confirmationType are
        // always passed through.
        trackChannelConfirmation(baseFeature, selection, (mask & 4) != 0 ? null : channelType, source,
                (mask & 0x10) != 0 ? null : group, (mask & 0x20) != 0 ? null : tabSelected,
                (mask & 0x40) != 0 ? null : memberCount, (mask & 0x80) != 0 ? null : referenceId, channelUrl,
                (mask & 0x200) != 0 ? null : isAdmin, (mask & 0x400) != 0 ? null : flow,
                (mask & 0x800) != 0 ? null : detail, (mask & 0x1000) != 0 ? null : connectionStatus, confirmationType,
                (mask & 0x4000) != 0 ? null : itemPosition);
    }

    /**
     * Records a confirmation in a channel. selection, source, channelUrl and confirmationType are
     * required; the ten other inputs are optional and each gives a null property when missing, so
     * the event can carry many nulls.
     */
    public static final void trackChannelConfirmation(ToolbarActionBar$1 baseFeature, String selection,
            String channelType, String source, String group, String tabSelected, Integer memberCount,
            Long referenceId, String channelUrl, Boolean isAdmin, String flow, String detail, String connectionStatus,
            String confirmationType, Integer itemPosition) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(selection, "selection");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(channelUrl, "channelUrl");
        NullChecks.checkParameter(confirmationType, "confirmationType");
        SelectionProperty selectionProperty = new SelectionProperty(selection);
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        SourceProperty sourceProperty = new SourceProperty(source);
        StopLogicEngine groupProperty = group != null ? new StopLogicEngine(group) : null;
        TabSelectedProperty tabSelectedProperty = tabSelected != null ? new TabSelectedProperty(tabSelected) : null;
        KeyCycleOscillator$PathRotateSet memberCountProperty = memberCount != null
                ? new KeyCycleOscillator$PathRotateSet(memberCount.intValue()) : null;
        CLParser$TYPE referenceIdProperty = referenceId != null ? new CLParser$TYPE(referenceId.longValue()) : null;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = new KeyCycleOscillator$CycleOscillator(channelUrl);
        // A null isAdmin gives a null property here, unlike trackContestJoin, which treats a null
        // isAdmin as false.
        TypedValues$MotionType$_CC isAdminProperty = isAdmin != null
                ? new TypedValues$MotionType$_CC(isAdmin.booleanValue()) : null;
        StepCurve flowProperty = flow != null ? new StepCurve(flow) : null;
        CLParser$1 detailProperty = detail != null ? new CLParser$1(detail) : null;
        ConnectionStatusProperty connectionStatusProperty = connectionStatus != null
                ? new ConnectionStatusProperty(connectionStatus) : null;
        KeyCycleOscillator$WavePoint confirmationTypeProperty = new KeyCycleOscillator$WavePoint(confirmationType);
        ItemPositionProperty itemPositionProperty = itemPosition != null
                ? new ItemPositionProperty(itemPosition.intValue()) : null;
        // The event takes fourteen properties in its own constructor order, starting with
        // tabSelected; keep every property in its position when adding or removing one.
        baseFeature.trackEvent((Easing$CubicEasing) new ChannelConfirmationEvent(tabSelectedProperty,
                channelUrlProperty, channelTypeProperty, memberCountProperty, confirmationTypeProperty,
                connectionStatusProperty, itemPositionProperty, flowProperty, groupProperty, isAdminProperty,
                referenceIdProperty, detailProperty, selectionProperty, sourceProperty));
    }

    // Default-argument bridge: set bits in mask replace the matching optional arguments with null.
    public static void trackRecommendation$default(ToolbarActionBar$1 baseFeature, String source, String errorMessage,
            long referenceId, Integer memberCount, String channelUrl, Boolean isAdmin, String tabSelected,
            Integer itemPosition, String flow, String connectionStatus, String reasonDetail, Boolean recommended,
            String recoReason, String channelType, int mask) {
        // Bit positions count arguments from 0 with baseFeature at 0: 0x10 is memberCount, 0x20
        // channelUrl, 0x40 isAdmin, 0x100 itemPosition, 0x800 reasonDetail, 0x1000 recommended and
        // 0x4000 channelType. For example mask 0x30 nulls memberCount and channelUrl; referenceId
        // is a primitive long and is always passed through.
        trackRecommendation(baseFeature, source, errorMessage, referenceId, (mask & 0x10) != 0 ? null : memberCount,
                (mask & 0x20) != 0 ? null : channelUrl, (mask & 0x40) != 0 ? null : isAdmin, tabSelected,
                (mask & 0x100) != 0 ? null : itemPosition, flow, connectionStatus,
                (mask & 0x800) != 0 ? null : reasonDetail, (mask & 0x1000) != 0 ? null : recommended, recoReason,
                (mask & 0x4000) != 0 ? null : channelType);
    }

    /**
     * Records a recommendation. Seven arguments are checked as required, including tabSelected,
     * flow, connectionStatus and recoReason. referenceId is a primitive long and always sent,
     * while memberCount, channelType, channelUrl, isAdmin, itemPosition, reasonDetail and
     * recommended each give a null property when missing.
     */
    public static final void trackRecommendation(ToolbarActionBar$1 baseFeature, String source, String errorMessage,
            long referenceId, Integer memberCount, String channelUrl, Boolean isAdmin, String tabSelected,
            Integer itemPosition, String flow, String connectionStatus, String reasonDetail, Boolean recommended,
            String recoReason, String channelType) {
        NullChecks.checkParameter(baseFeature, "baseFeature");
        NullChecks.checkParameter(source, "source");
        NullChecks.checkParameter(errorMessage, "errorMessage");
        NullChecks.checkParameter(tabSelected, "tabSelected");
        NullChecks.checkParameter(flow, "flow");
        NullChecks.checkParameter(connectionStatus, "connectionStatus");
        NullChecks.checkParameter(recoReason, "recoReason");
        SourceProperty sourceProperty = new SourceProperty(source);
        SplineSet$CoreSpline errorMessageProperty = new SplineSet$CoreSpline(errorMessage);
        CLParser$TYPE referenceIdProperty = new CLParser$TYPE(referenceId);
        KeyCycleOscillator$PathRotateSet memberCountProperty = memberCount != null
                ? new KeyCycleOscillator$PathRotateSet(memberCount.intValue()) : null;
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        KeyCycleOscillator$CycleOscillator channelUrlProperty = channelUrl != null
                ? new KeyCycleOscillator$CycleOscillator(channelUrl) : null;
        TypedValues$MotionType$_CC isAdminProperty = isAdmin != null
                ? new TypedValues$MotionType$_CC(isAdmin.booleanValue()) : null;
        TabSelectedProperty tabSelectedProperty = new TabSelectedProperty(tabSelected);
        ItemPositionProperty itemPositionProperty = itemPosition != null
                ? new ItemPositionProperty(itemPosition.intValue()) : null;
        StepCurve flowProperty = new StepCurve(flow);
        ConnectionStatusProperty connectionStatusProperty = new ConnectionStatusProperty(connectionStatus);
        ReasonDetailProperty reasonDetailProperty = reasonDetail != null ? new ReasonDetailProperty(reasonDetail) : null;
        RecommendedProperty recommendedProperty = recommended != null
                ? new RecommendedProperty(recommended.booleanValue()) : null;
        RecoReasonProperty recoReasonProperty = new RecoReasonProperty(recoReason);
        // The properties go to MotionKeyPosition in its own constructor order, starting with
        // tabSelected; keep each property in its constructor position when changing the list.
        baseFeature.trackEvent((Easing$CubicEasing) new MotionKeyPosition(tabSelectedProperty, recommendedProperty,
                channelUrlProperty, channelTypeProperty, memberCountProperty, connectionStatusProperty,
                itemPositionProperty, errorMessageProperty, flowProperty, isAdminProperty, referenceIdProperty,
                recoReasonProperty, reasonDetailProperty, sourceProperty));
    }
}
