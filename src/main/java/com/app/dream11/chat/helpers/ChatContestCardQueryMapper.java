/*
 * Converts contest data between three shapes. mapToContestModel builds a ContestModel from a
 * ContestShareQuery contest result. mapToContestCard turns a ContestModel plus a GameConfig into
 * the nested ChatContestCard: match, tour, two squads and meta info. The output type of the first
 * method is the input type of the second, so a query result can become a model and then a card.
 * Null strings are mostly replaced by "" and a missing squad by id -1, so a card always lists
 * exactly two squads.
 */
package com.app.dream11.chat.helpers;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.EntryFeeModel;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.MatchModel;
import com.app.dream11.model.PrizeAmountModel;
import com.app.dream11.model.SquadModel;
import com.app.dream11.model.Tours;

import java.util.ArrayList;

import o.CollectionUtils;
import o.DateFormatter;

public final class ChatContestCardQueryMapper {
    /**
     * Shared instance; the class keeps no fields, so every caller can use this one object.
     */
    public static final ChatContestCardQueryMapper INSTANCE = new ChatContestCardQueryMapper();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private ChatContestCardQueryMapper() {

    }

    /**
     * Reads the model's tour, match, start time, entry fee, prize amount and contest category
     * without null checks, so a null in any of them throws NullPointerException. Only some strings
     * fall back to "".
     */
    public ChatContestCard mapToContestCard(ContestModel contestItem, GameConfig gameConfig) {
        ChatContestCardTour tourValue = new ChatContestCardTour(
                contestItem.getTour().getTourId(),
                contestItem.getTour().getTourName()
        );

        // If the match has no squad list, both squads below become null and get placeholder
        // values.
        ArrayList<SquadModel> squads = contestItem.getMatch().getSquads();
        // Only the first and last squads are used. With one squad both point to the same element,
        // so the card repeats it; with three or more, the middle ones are dropped.
        SquadModel squad1 = squads == null ? null : CollectionUtils.firstOf(squads);
        SquadModel squad2 = squads == null ? null : CollectionUtils.lastOf(squads);

        // -1 marks a missing squad. Short name and flag fall back to "" when the squad or that
        // field is null.
        int squad1Id = squad1 == null ? -1 : squad1.getId();
        String squad1ShortName = squad1 == null || squad1.getShortName() == null ? "" : squad1.getShortName();
        String squad1Flag = squad1 == null || squad1.getFlag() == null ? "" : squad1.getFlag();
        ChatContestCardSquad chatSquadModel1 = new ChatContestCardSquad(
                squad1Id,
                squad1ShortName,
                squad1Flag
        );

        int squad2Id = squad2 == null ? -1 : squad2.getId();
        String squad2ShortName = squad2 == null || squad2.getShortName() == null ? "" : squad2.getShortName();
        String squad2Flag = squad2 == null || squad2.getFlag() == null ? "" : squad2.getFlag();
        ChatContestCardSquad chatSquadModel2 = new ChatContestCardSquad(
                squad2Id,
                squad2ShortName,
                squad2Flag
        );

        // True only for a DYNAMIC contest that is not guaranteed; a guaranteed DYNAMIC contest
        // gives false.
        boolean dynamicBodyEffect =
                contestItem.getBehaviour() == Behaviour.DYNAMIC && !contestItem.isGuaranteed();

        // Arguments are positional and must follow the ChatContestCardMetaInfo constructor order.
        // The entry fee goes in twice, as its amount and as String.valueOf of that amount. The
        // invite code, unlike the name and prize text, is passed without a "" fallback.
        ChatContestCardMetaInfo contestMetaInfo = new ChatContestCardMetaInfo(
                contestItem.getId() == null
                        ? ""
                        : contestItem.getId(),
                contestItem.getInviteCode(),
                contestItem.getContestName() == null ? "" : contestItem.getContestName(),
                contestItem.getEntryFee().getAmount(),
                contestItem.getPrizeDisplayText() == null ? "" : contestItem.getPrizeDisplayText(),
                contestItem.getContestSize(),
                String.valueOf(contestItem.getEntryFee().getAmount()),
                contestItem.getContestType(),
                contestItem.getContestCategory().getRawValue(),
                contestItem.isMultipleEntry(),
                contestItem.isGuaranteed(),
                contestItem.getPrizeAmount().getAmount(),
                dynamicBodyEffect
        );

        // Formats the match start in GMT as ISO-8601 with milliseconds and a literal Z suffix.
        String roundStartTime = DateFormatter.formatGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                contestItem.getMatch().getStartTime().getTime());

        // The WLS slug and id pass through unchanged and may be null; of the config values, only
        // the display name falls back to "".
        String wlsSlug = gameConfig.getWLSSlug();

        String wlsId = gameConfig.getWlsId();

        String displayName = gameConfig.getDisplayName() == null ? "" : gameConfig.getDisplayName();

        // Squads are listed first squad, then last squad, in the match's stored order.
        ChatContestCardMatch chatContestCardMatch = new ChatContestCardMatch(
                roundStartTime,
                tourValue,
                wlsSlug,
                wlsId,
                displayName,
                contestItem.getMatch().getId(),
                CollectionUtils.asList(chatSquadModel1, chatSquadModel2),
                contestMetaInfo,
                contestItem.getMatch().getStatus()
        );
        return new ChatContestCard(chatContestCardMatch);
    }

    /**
     * Expects the contest's entry fee, prize amount, tour, match and match squads to be non-null.
     * The tour starts as an empty Tours and is filled after construction, and the squads are
     * attached afterwards as well.
     */
    public ContestModel mapToContestModel(ContestShareQuery.Contest contestItem) {
        ContestModel contestModel = new ContestModel(
                contestItem.getInviteCode(),
                contestItem.getContestType(),
                contestItem.getId(),
                contestItem.getContestCategory(),
                new EntryFeeModel(contestItem.getEntryFee().getAmount()),
                contestItem.isPartnerContest(),
                contestItem.isMultipleEntry(),
                contestItem.isGuaranteed(),
                new PrizeAmountModel(contestItem.getPrizeAmount().getAmount()),
                contestItem.getContestSize(),
                contestItem.getContestName(),
                contestItem.getPrizeDisplayText(),
                new Tours(),
                contestItem.getBehaviour(),
                new MatchModel(
                        contestItem.getMatch().getId(),
                        contestItem.getMatch().getStartTime(),
                        contestItem.getMatch().getStatus(),
                        contestItem.getMatch().getName()
                )
        );
        // Copies the query tour's id and name into the model's tour through its getter.
        contestModel.getTour().setTourId(contestItem.getTour().getId());
        contestModel.getTour().setTourName(contestItem.getTour().getName());

        ArrayList<SquadModel> squadModels = new ArrayList<>();
        // Converts the squads in query order, which later decides the first and last squads on the
        // card. Only the src of a squad's first flag is kept, and it is null when that first flag
        // is null.
        for (ContestShareQuery.Squad squad : contestItem.getMatch().getSquads()) {
            squadModels.add(
                    new SquadModel(
                            squad.getId(),
                            squad.getShortName(),
                            CollectionUtils.firstOf(squad.getFlag()) != null
                                    ?
                                    CollectionUtils.firstOf(squad.getFlag()).getSrc() : null)
            );
        }
        // Replaces the match's squads with the converted list.
        contestModel.getMatch().setSquads(squadModels);
        return contestModel;
    }
}
