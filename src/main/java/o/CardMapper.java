/*
 * Converts GraphQL results about saved cards and card BINs into the commons card models, and
 * combines a saved card with a CVV into payment card details. Every method is static and keeps no
 * state, so INSTANCE holds nothing. The saved-card detail mapping and the BIN mapping repeat the
 * same steps. The consent type is parsed from its raw string, with NONE as the fallback. The
 * optional know-more and enforced-consent blocks become data objects or null. Tokenisation message
 * fields become null when their block is absent, except the consent message, which becomes an
 * empty string. Missing booleans default to false.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardCategoryEnum;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.type.ConsentType;

import java.util.ArrayList;
import java.util.List;

public final class CardMapper {

    /**
     * Shared instance; because every mapping method is static, callers may also call them through
     * the class directly.
     */
    public static final CardMapper INSTANCE = new CardMapper();

    private CardMapper() {
    }

    /**
     * Builds SavedCardDetails for the given token from the savedCard node of a detail query
     * result. The expiry, category and type nodes are dereferenced without null checks, so the
     * result must contain them, while the optional parts become null, an empty string or false.
     */
    public static SavedCardDetails toSavedCardDetails(String cardToken, GetSavedCardDetailQuery.Data data) {
        // Both checks fail fast on a null argument; the second reports the name "savedCardDetail"
        // rather than the variable name.
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(data, "savedCardDetail");
        ConsentType gqlConsentType = data.getSavedCard().getConsentType();
        // The GraphQL enum is reduced to its raw string, so that the string can be matched against
        // the commons enum of the same simple name.
        String rawValue = gqlConsentType == null ? null : gqlConsentType.getRawValue();
        com.alralin.commons.cards.ConsentType consentType;
        if (rawValue == null) {
            consentType = null;
        } else {
            try {
                // Enum.valueOf is an exact, case-sensitive match on constant names, so a raw value
                // with no constant of the same name throws IllegalArgumentException and is mapped
                // to null here.
                consentType = Enum.valueOf(com.alralin.commons.cards.ConsentType.class, rawValue);
            } catch (IllegalArgumentException ignored) {
                consentType = null;
            }
        }
        // Missing or unknown consent types fall back to NONE
        if (consentType == null) {
            consentType = com.alralin.commons.cards.ConsentType.NONE;
        }
        // The know-more block is optional; when it is absent, knowMoreData stays null rather than
        // becoming an empty object.
        GetSavedCardDetailQuery.TokenisationKnowMoreDetails knowMoreDetails = data.getSavedCard().getTokenisationKnowMoreDetails();
        TokenizationKnowMoreData knowMoreData = null;
        if (knowMoreDetails != null) {
            String headerText = knowMoreDetails.getHeaderText();
            List<String> longMessages = knowMoreDetails.getLongMessages();
            List<String> bulletPointers = knowMoreDetails.getBulletPointers();
            GetSavedCardDetailQuery.Artwork1 artwork = knowMoreDetails.getArtwork();
            // A missing artwork node gives a null image source instead of failing the whole
            // mapping.
            String imgSrc = artwork == null ? null : artwork.getSrc();
            knowMoreData = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, imgSrc);
        }
        TokenizationEnforceData tokenEnforceData = null;
        GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails enforcedDetails = data.getSavedCard().getTokenisationEnforcedConsentDetails();
        // The enforced-consent block is optional; without it, tokenEnforceData is passed as null.
        if (enforcedDetails != null) {
            // An appeal is present only when both title and message are non-empty
            boolean isAppealPresent = false;
            GetSavedCardDetailQuery.FinalAppealDetails appealDetails = enforcedDetails.getFinalAppealDetails();
            if (appealDetails != null) {
                CharSequence title = appealDetails.getTitle();
                // A null title and an empty title both leave the flag false, and the message is
                // examined only once the title passes; for example, title "x" with message ""
                // gives false.
                if (title != null && title.length() != 0) {
                    CharSequence message = appealDetails.getMessage();
                    isAppealPresent = message != null && message.length() != 0;
                }
            }
            String headerText = enforcedDetails.getHeaderText();
            List<String> longMessages = enforcedDetails.getLongMessages();
            GetSavedCardDetailQuery.Artwork2 artwork = enforcedDetails.getArtwork();
            String imgSrc2 = artwork == null ? null : artwork.getSrc();
            // The appeal title and message are passed on even when isAppealPresent is false, so a
            // title with an empty message still reaches TokenizationEnforceData.
            GetSavedCardDetailQuery.FinalAppealDetails titleDetails = enforcedDetails.getFinalAppealDetails();
            String finalAppealTitle = titleDetails == null ? null : titleDetails.getTitle();
            GetSavedCardDetailQuery.FinalAppealDetails messageDetails = enforcedDetails.getFinalAppealDetails();
            tokenEnforceData = new TokenizationEnforceData(headerText, longMessages, enforcedDetails.getBulletPointers(), imgSrc2, isAppealPresent, finalAppealTitle, messageDetails == null ? null : messageDetails.getMessage());
        }
        // From here on, expiry, category and type are read directly, so a null in any of them
        // throws NullPointerException.
        String cardNumber = data.getSavedCard().getCardNumber();
        String year = data.getSavedCard().getExpiry().getYear();
        String month = data.getSavedCard().getExpiry().getMonth();
        // The category is stored as the GraphQL enum's constant name, not as its raw value.
        String category = data.getSavedCard().getCategory().name();
        String issuer = data.getSavedCard().getIssuer();
        String typeName = data.getSavedCard().getType().getName();
        String nickname = data.getSavedCard().getNickname();
        String nameOnCard = data.getSavedCard().getNameOnCard();
        boolean isExpired = data.getSavedCard().getExpiry().isExpired();
        // Only the first artwork of the card type is used; an empty artwork list gives a null
        // artworkSrc.
        GetSavedCardDetailQuery.Artwork typeArtwork = kotlin.collections.CollectionsKt.firstOrNull(data.getSavedCard().getType().getArtwork());
        String artworkSrc = typeArtwork != null ? typeArtwork.getSrc() : null;
        GetSavedCardDetailQuery.SavedCard savedCard = data.getSavedCard();
        GetSavedCardDetailQuery.TokenisationMessages messages = savedCard.getTokenisationMessages();
        // The consent message becomes "" both when the messages block is missing and when the
        // block holds a null message.
        String consentMessage = "";
        if (messages != null) {
            consentMessage = messages.getConsentMessage();
            if (consentMessage == null) {
                consentMessage = "";
            }
        }
        // The same messages block is read again for each remaining field; each field is null when
        // the block is absent.
        GetSavedCardDetailQuery.TokenisationMessages messages2 = savedCard.getTokenisationMessages();
        String consentInfoText = messages2 == null ? null : messages2.getConsentInfoText();
        GetSavedCardDetailQuery.TokenisationMessages messages3 = savedCard.getTokenisationMessages();
        String disableMessage = messages3 == null ? null : messages3.getDisableMessage();
        GetSavedCardDetailQuery.TokenisationMessages messages4 = savedCard.getTokenisationMessages();
        String pennyDropInfoText = messages4 == null ? null : messages4.getPennyDropInfoText();
        GetSavedCardDetailQuery.TokenisationMessages messages5 = savedCard.getTokenisationMessages();
        String backgroundColor = messages5 == null ? null : messages5.getBackgroundColor();
        GetSavedCardDetailQuery.TokenisationMessages messages6 = savedCard.getTokenisationMessages();
        String textColor = messages6 == null ? null : messages6.getTextColor();
        // A null preSelectConsent is turned into false when ConsentData is built below.
        Boolean preSelectConsent = savedCard.getPreSelectConsent();
        // The arguments are positional, and year comes before month here, so keep the order
        // matched to the SavedCardDetails constructor when editing.
        return new SavedCardDetails(cardToken, cardNumber, year, month, category, issuer, typeName, nickname, nameOnCard, isExpired, artworkSrc, new ConsentData(consentType, consentMessage, consentInfoText, disableMessage, pennyDropInfoText, backgroundColor, textColor, knowMoreData, tokenEnforceData, preSelectConsent == null ? false : preSelectConsent.booleanValue()));
    }

    /**
     * Combines stored card fields with a separately entered CVV. The expiry strings are converted
     * with Integer.parseInt, so "07" becomes 7, while a null or non-numeric value throws
     * NumberFormatException. A null name or nickname becomes "".
     */
    public static CardDetails toCardDetails(SavedCardDetails savedCardInfo, String cvv) {
        Intrinsics.checkNotNullParameter(savedCardInfo, "savedCardInfo");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        // In this constructor, month is passed before year, which is the reverse of the order used
        // for SavedCardDetails above.
        return new CardDetails(savedCardInfo.getCardNumber(), cvv, Integer.parseInt(savedCardInfo.getCardExpiryMonth()), Integer.parseInt(savedCardInfo.getCardExpiryYear()), savedCardInfo.getNameOnCard() == null ? "" : savedCardInfo.getNameOnCard(), savedCardInfo.getNickname() == null ? "" : savedCardInfo.getNickname());
    }

    /**
     * Maps each listed card, in input order, to a SavedCardModel in a new ArrayList; an empty
     * input list gives an empty result.
     */
    public static java.util.List<SavedCardModel> toSavedCardModels(java.util.List<GetSavedCardsListQuery.SavedCard> cardListFromGQL) {
        HealthStatus status;
        Intrinsics.checkNotNullParameter(cardListFromGQL, "cardListFromGQL");
        ArrayList arrayList = new ArrayList();
        for (GetSavedCardsListQuery.SavedCard savedCard : cardListFromGQL) {
            InstrumentHealth instrumentHealth;
            // Health information is optional per card; when it is absent, a default healthy value
            // is substituted below.
            GetSavedCardsListQuery.Health savedCardHealth = savedCard.getHealth();
            if (savedCardHealth != null) {
                HealthStatus.Companion companion = HealthStatus.Companion;
                Boolean disablePayment = savedCardHealth.getDisablePayment();
                // The status comes from HealthStatus.Companion.getObject, using disablePayment
                // (null treated as false) together with the health message.
                status = companion.getObject(disablePayment == null ? false : disablePayment.booleanValue(), savedCardHealth.getMessage());
                String message = savedCardHealth.getMessage();
                Boolean disablePayment2 = savedCardHealth.getDisablePayment();
                // disablePayment is read a second time with the same null-as-false rule, so the
                // status and this flag always agree.
                boolean isPaymentDisabled = disablePayment2 == null ? false : disablePayment2.booleanValue();
                GetSavedCardsListQuery.Icon icon = savedCardHealth.getIcon();
                String src = icon == null ? null : icon.getSrc();
                // A missing icon node and a missing src both give "" here, not null.
                if (src == null) {
                    src = "";
                }
                String textColor = savedCardHealth.getTextColor();
                String backgroundColor = savedCardHealth.getBackgroundColor();
                // The last argument, which toBinInfo fills from the down-health policy's
                // shouldBlock, is always false for list entries.
                instrumentHealth = new InstrumentHealth(status, message, isPaymentDisabled, src, textColor, backgroundColor, false);
            } else {
                instrumentHealth = null;
            }
            // Cards without health information are treated as healthy
            if (instrumentHealth == null) {
                instrumentHealth = new InstrumentHealth(HealthStatus.UP, "", false, "", "", null, false);
            }
            String cardNumber = savedCard.getCardNumber();
            CardCategoryEnum.Companion companion2 = CardCategoryEnum.Companion;
            // Unlike the detail mapping, the category name goes through
            // CardCategoryEnum.Companion.getObject on the raw value, so the result is a commons
            // constant name.
            String category = companion2.getObject(savedCard.getCategory().getRawValue()).name();
            String token = savedCard.getToken();
            String month = savedCard.getExpiry().getMonth();
            String year = savedCard.getExpiry().getYear();
            String issuer = savedCard.getIssuer();
            String typeName = savedCard.getType().getName();
            // As in the detail mapping, only the first artwork is used, and an empty list gives
            // null.
            GetSavedCardsListQuery.Artwork typeArtwork = kotlin.collections.CollectionsKt.firstOrNull(savedCard.getType().getArtwork());
            String artworkSrc = typeArtwork != null ? typeArtwork.getSrc() : null;
            String nickname = savedCard.getNickname();
            String nameOnCard = savedCard.getNameOnCard();
            // isAvailable stays a nullable Boolean and is passed through unchanged.
            Boolean isAvailable = savedCard.isAvailable();
            String errorMessage = savedCard.getErrorMessage();
            String promotionText = savedCard.getPromotionText();
            if (instrumentHealth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedCardHealth");
                throw null;
            }
            arrayList.add(new SavedCardModel(cardNumber, category, token, month, year, issuer, typeName, artworkSrc, nickname, nameOnCard, isAvailable, errorMessage, promotionText, instrumentHealth));
        }
        return arrayList;
    }

    /**
     * Builds BinInfo from a BIN eligibility result, or returns null for a null input. Length
     * ranges, health, consent and the block flag are all derived from the optional parts of the
     * result.
     */
    public static BinInfo toBinInfo(CardBinEligibilityQuery.CardBinDetails cardBinDetails) {
        if (cardBinDetails == null) {
            return null;
        }
        // The cvvLength list is read as a range, with its first element as the minimum and its
        // last as the maximum; [3, 4] gives 3 to 4, [3] gives 3 to 3, and an empty list gives
        // defaults for both.
        Integer maxCvvLength = (Integer) kotlin.collections.CollectionsKt.lastOrNull((Iterable) cardBinDetails.getType().getCvvLength());
        Integer minCvvLength = (Integer) kotlin.collections.CollectionsKt.firstOrNull((Iterable) cardBinDetails.getType().getCvvLength());
        // validLength follows the same first-is-minimum, last-is-maximum rule, with separate
        // defaults for the minimum and the maximum when the list is empty.
        Integer maxValidLength = (Integer) kotlin.collections.CollectionsKt.lastOrNull((Iterable) cardBinDetails.getType().getValidLength());
        Integer minValidLength = (Integer) kotlin.collections.CollectionsKt.firstOrNull((Iterable) cardBinDetails.getType().getValidLength());
        CardBinEligibilityQuery.Artwork typeArtwork = kotlin.collections.CollectionsKt.firstOrNull(cardBinDetails.getType().getArtwork());
        String artworkSrc = typeArtwork == null ? null : typeArtwork.getSrc();
        // Each null bound is replaced by its CardDefaults value, so BinMetaData always receives
        // plain ints.
        BinMetaData binMetaData = new BinMetaData(cardBinDetails.getType().getName(), cardBinDetails.getIssuer(), minCvvLength == null ? CardDefaults.defaultCvvLength() : minCvvLength.intValue(), maxCvvLength == null ? CardDefaults.defaultCvvLength() : maxCvvLength.intValue(), minValidLength == null ? CardDefaults.defaultMinValidLength() : minValidLength.intValue(), maxValidLength == null ? CardDefaults.defaultMaxValidLength() : maxValidLength.intValue(), artworkSrc);
        // Unlike the list mapping, a BIN without health keeps instrumentHealth as null rather than
        // getting a default healthy value.
        InstrumentHealth instrumentHealth = null;
        CardBinEligibilityQuery.Health bankDownHealth = cardBinDetails.getHealth();
        if (bankDownHealth != null) {
            HealthStatus.Companion companion = HealthStatus.Companion;
            Boolean disablePayment = bankDownHealth.getDisablePayment();
            boolean isDisabled = disablePayment == null ? false : disablePayment.booleanValue();
            String message = bankDownHealth.getMessage();
            Boolean disablePayment2 = bankDownHealth.getDisablePayment();
            boolean isPaymentDisabled = disablePayment2 == null ? false : disablePayment2.booleanValue();
            CardBinEligibilityQuery.Icon icon = bankDownHealth.getIcon();
            String src = icon == null ? null : icon.getSrc();
            if (src == null) {
                src = "";
            }
            String textColor = bankDownHealth.getTextColor();
            String backgroundColor = bankDownHealth.getBackgroundColor();
            // The block flag comes from the separate downHealthPolicy node; a missing policy or a
            // missing flag gives false.
            CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy = cardBinDetails.getDownHealthPolicy();
            Boolean shouldBlock = downHealthPolicy == null ? null : downHealthPolicy.getShouldBlock();
            instrumentHealth = new InstrumentHealth(companion.getObject(isDisabled, message), message, isPaymentDisabled, src, textColor, backgroundColor, shouldBlock == null ? false : shouldBlock.booleanValue());
        }
        // Consent parsing mirrors the saved-card detail mapping: an absent or unmatched raw value
        // becomes NONE.
        ConsentType gqlConsentType = cardBinDetails.getConsentType();
        String rawValue = gqlConsentType == null ? null : gqlConsentType.getRawValue();
        com.alralin.commons.cards.ConsentType consentType;
        if (rawValue == null) {
            consentType = null;
        } else {
            try {
                consentType = Enum.valueOf(com.alralin.commons.cards.ConsentType.class, rawValue);
            } catch (IllegalArgumentException ignored) {
                consentType = null;
            }
        }
        // Missing or unknown consent types fall back to NONE
        if (consentType == null) {
            consentType = com.alralin.commons.cards.ConsentType.NONE;
        }
        com.alralin.commons.cards.ConsentType consentType2 = consentType;
        CardBinEligibilityQuery.TokenisationKnowMoreDetails knowMoreDetails = cardBinDetails.getTokenisationKnowMoreDetails();
        TokenizationKnowMoreData knowMoreData = null;
        if (knowMoreDetails != null) {
            String headerText = knowMoreDetails.getHeaderText();
            List<String> longMessages = knowMoreDetails.getLongMessages();
            List<String> bulletPointers = knowMoreDetails.getBulletPointers();
            CardBinEligibilityQuery.Artwork1 artwork = knowMoreDetails.getArtwork();
            String imgSrc = artwork == null ? null : artwork.getSrc();
            knowMoreData = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, imgSrc);
        }
        TokenizationEnforceData tokenEnforceData = null;
        // The enforced-consent block is built exactly as in the detail mapping, with the appeal
        // flag requiring both a non-empty title and a non-empty message.
        CardBinEligibilityQuery.TokenisationEnforcedConsentDetails enforcedDetails = cardBinDetails.getTokenisationEnforcedConsentDetails();
        if (enforcedDetails != null) {
            // An appeal is present only when both title and message are non-empty
            boolean isAppealPresent = false;
            CardBinEligibilityQuery.FinalAppealDetails appealDetails = enforcedDetails.getFinalAppealDetails();
            if (appealDetails != null) {
                CharSequence title = appealDetails.getTitle();
                if (title != null && title.length() != 0) {
                    CharSequence message = appealDetails.getMessage();
                    isAppealPresent = message != null && message.length() != 0;
                }
            }
            String headerText = enforcedDetails.getHeaderText();
            List<String> longMessages = enforcedDetails.getLongMessages();
            CardBinEligibilityQuery.Artwork2 artwork = enforcedDetails.getArtwork();
            String imgSrc2 = artwork == null ? null : artwork.getSrc();
            CardBinEligibilityQuery.FinalAppealDetails titleDetails = enforcedDetails.getFinalAppealDetails();
            String finalAppealTitle = titleDetails == null ? null : titleDetails.getTitle();
            CardBinEligibilityQuery.FinalAppealDetails messageDetails = enforcedDetails.getFinalAppealDetails();
            tokenEnforceData = new TokenizationEnforceData(headerText, longMessages, enforcedDetails.getBulletPointers(), imgSrc2, isAppealPresent, finalAppealTitle, messageDetails == null ? null : messageDetails.getMessage());
        }
        String bin = cardBinDetails.getBin();
        String issuer = cardBinDetails.getIssuer();
        // supportsSubscription stays a nullable Boolean and is passed through as is.
        Boolean supportsSubscription = cardBinDetails.getSupportsSubscription();
        // shouldBlock is read again for the top-level BinInfo flag, which is set even when there
        // is no health node and so no InstrumentHealth.
        CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy2 = cardBinDetails.getDownHealthPolicy();
        Boolean shouldBlock2 = downHealthPolicy2 == null ? null : downHealthPolicy2.getShouldBlock();
        boolean shouldBlockPayment = shouldBlock2 == null ? false : shouldBlock2.booleanValue();
        CardBinEligibilityQuery.TokenisationMessages messages = cardBinDetails.getTokenisationMessages();
        // As before, the consent message defaults to "", while the other message fields default to
        // null.
        String consentMessage = "";
        if (messages != null) {
            consentMessage = messages.getConsentMessage();
            if (consentMessage == null) {
                consentMessage = "";
            }
        }
        CardBinEligibilityQuery.TokenisationMessages messages2 = cardBinDetails.getTokenisationMessages();
        String consentInfoText = messages2 == null ? null : messages2.getConsentInfoText();
        CardBinEligibilityQuery.TokenisationMessages messages3 = cardBinDetails.getTokenisationMessages();
        String disableMessage = messages3 == null ? null : messages3.getDisableMessage();
        CardBinEligibilityQuery.TokenisationMessages messages4 = cardBinDetails.getTokenisationMessages();
        String pennyDropInfoText = messages4 == null ? null : messages4.getPennyDropInfoText();
        CardBinEligibilityQuery.TokenisationMessages messages5 = cardBinDetails.getTokenisationMessages();
        String backgroundColor2 = messages5 == null ? null : messages5.getBackgroundColor();
        CardBinEligibilityQuery.TokenisationMessages messages6 = cardBinDetails.getTokenisationMessages();
        String textColor2 = messages6 == null ? null : messages6.getTextColor();
        Boolean preSelectConsent = cardBinDetails.getPreSelectConsent();
        // A null preSelectConsent becomes false, the same as in the saved-card detail mapping.
        return new BinInfo(bin, binMetaData, issuer, instrumentHealth, supportsSubscription, shouldBlockPayment, new ConsentData(consentType2, consentMessage, consentInfoText, disableMessage, pennyDropInfoText, backgroundColor2, textColor2, knowMoreData, tokenEnforceData, preSelectConsent == null ? false : preSelectConsent.booleanValue()));
    }
}
