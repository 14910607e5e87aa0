/*
 * Drives one chat message card for a contest. It starts from the static ChatContestCard carried in
 * the message and fetches live contest data lazily through queryObservable. Both sources are
 * turned into many bindable RxObservableField values for labels, colors, icons and visibilities.
 * Every derived field maps the same combined stream of (loading flag, optional fetched data), so
 * each fetch or loading change recomputes them all together. The host calls fetchDynamicData when
 * the cell wants data, markDataAsStale to force a refetch, and onAttached/onDetached to report
 * whether the view is on screen. Several mappings read the mutable matchStatus field instead of
 * the emitted data, so updateData must assign it before it publishes new data.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import androidx.annotation.ColorRes
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import fonts.CountDownTimerListener
import java.util.Optional
import common.ResourceProvider
import fonts.SpannableItem
import fonts.formatAmount
import fonts.formatNumber
import o.DateFormatter
import fonts.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

/**
 * currentServerTime is not stored. It is only compared with the round lock time when
 * isDeadlinePassed is initialised. The other function parameters are callbacks that the card
 * invokes on join and touch events, plus the factory for the live-data query.
 */
class DynamicChatContestCardVM(
    val chatContestCard: ChatContestCard,
    private val onJoinRequest: (ChatContestCard) -> Unit,
    val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit,
    currentServerTime: Date,
    val resourceProvider: ResourceProvider,
    val queryObservable: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data>,
    val onLeagueCardLongClicked: (MotionEvent) -> Unit,
    val onLeagueCardDoubleTapped: (MotionEvent) -> Unit,
) : IDynamicChatCell {
    /**
     * Holds the subscription of the latest fetch, so a new fetch can dispose the previous one
     * before starting.
     */
    private var disposable: Disposable? = null
    /**
     * Starts as an empty Optional, so the combined mappings have a value before any fetch. Each
     * successful fetch pushes its data in through updateData.
     */
    var contestData =
        BehaviorSubject.createDefault(Optional.empty<DynamicContestChatCardQuery.Data>())

    // stays null until the first fetch has finished
    var isDataLoaded: RxObservableField<Boolean> = RxObservableField(null)
    /**
     * True from the moment a fetch subscribes until it succeeds or fails. Most mappings hide or
     * disable content while it is true.
     */
    var dynamicDataLoading = RxObservableField(false)
    /**
     * Written only as a side effect of the winningAmountText mapping. It changes only when that
     * mapping sees a completed match with at least one team, and otherwise keeps its last value.
     */
    var hasUserWon = RxObservableField(false)
    /**
     * markDataAsStale uses this to choose between fetching now and waiting for the next
     * fetchDynamicData call.
     */
    private var isViewAttached: Boolean = false
    /**
     * Pairs the latest loading flag with the latest Optional data. combineLatest emits again
     * whenever either side changes, and that emission is the single trigger for every derived
     * field below.
     */
    val contestDataObservable =
        Observable.combineLatest(
            dynamicDataLoading.asObservable(), contestData,
        ) { isLoading, data ->
            Pair(isLoading, data)
        }

    /**
     * Both a null isDataLoaded (no fetch finished yet) and false (stale or failed) allow a fetch,
     * because the check is != true.
     */
    override fun fetchDynamicData() {
        // first check if data is not already loading
        // then check if data is already loaded
        if (dynamicDataLoading.get() != true && isDataLoaded.get() != true) {
            fetchData()
        }
    }

    private fun fetchData() {
        // Disposes any request still in flight, so an older response cannot arrive after a newer
        // one and overwrite it.
        disposable?.safeDispose()
        // The query runs on the io scheduler and results are delivered on the main thread, so
        // bound fields are set from the UI thread. doOnSubscribe raises the loading flag as soon
        // as the subscription starts.
        disposable =
            queryObservable(chatContestCard)
                .doOnSubscribe { dynamicDataLoading.set(true) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Set before updateData, so maps that run during that update's emissions
                        // already see the data as loaded.
                        isDataLoaded.set(true)
                        updateData(it)
                        dynamicDataLoading.set(false)
                    },
                    {
                        // On failure the flag becomes false rather than null, which
                        // joinButtonVisibility treats as a finished fetch. contestData keeps
                        // whatever it held before, so a failed refetch leaves the earlier data in
                        // place.
                        isDataLoaded.set(false)
                        dynamicDataLoading.set(false)
                    },
                )
    }

    /**
     * Marks the data as out of date. When detached, no request is made; the false flag instead
     * lets the next fetchDynamicData call fetch again.
     */
    fun markDataAsStale() {
        isDataLoaded.set(false)
        if (isViewAttached) {
            fetchData()
        }
    }

    override fun isAttached(): Boolean {
        return isViewAttached
    }

    override fun onAttached() {
        isViewAttached = true
    }

    override fun onDetached() {
        isViewAttached = false
    }

    /**
     * Copy of the latest fetched match status. It stays UNKNOWN__ until the first successful
     * update, and it is what the click listener reports and what several mappings branch on.
     */
    var matchStatus: MatchStatus = MatchStatus.UNKNOWN__

    /**
     * Order matters here: matchStatus is assigned before contestData.onNext, so mappings that read
     * the matchStatus field already see the new status when the new data is emitted.
     */
    fun updateData(data: DynamicContestChatCardQuery.Data) {
        dynamicDataLoading.set(false)
        matchStatus = data.contest.match.status
        contestData.onNext(Optional.of(data))
    }

    /**
     * Shown only once a fetch has finished, successfully or not, and nothing is loading. An
     * unknown status shows it. Otherwise it is hidden for COMPLETED, WAITING_FOR_REVIEW and
     * IN_PROGRESS, so ABANDONED or UP_COMING keep it visible. startWith(false) keeps it hidden
     * before the first combined emission.
     */
    val joinButtonVisibility =
        RxObservableField(
            contestDataObservable.map { (isLoading, data) ->
                return@map if (!isLoading && isDataLoaded.get() != null) {
                    if (!isLoading && matchStatus == MatchStatus.UNKNOWN__) {
                        true
                    } else {
                        !isLoading &&
                            (
                                matchStatus != MatchStatus.COMPLETED &&
                                    matchStatus != MatchStatus.WAITING_FOR_REVIEW &&
                                    matchStatus != MatchStatus.IN_PROGRESS
                            )
                    }
                } else {
                    false
                }
            }.startWith(false),
        )

    /**
     * Visible only when the match is live, in review or completed, data is present, and the user
     * has no teams (myTeams null or empty). winningLayoutVisibility and joinedLayoutVisibility
     * both need a non-empty team list and differ in status, so at most one of the three is true at
     * a time.
     */
    val notJoinedLayoutVisibility =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (matchStatus == MatchStatus.COMPLETED || matchStatus == MatchStatus.IN_PROGRESS || matchStatus == MatchStatus.WAITING_FOR_REVIEW) {
                    when {
                        data.isEmpty -> {
                            false
                        }

                        data.get().contest.myTeams != null && data.get().contest.myTeams?.isEmpty() != true -> {
                            false
                        }

                        else -> {
                            true
                        }
                    }
                } else {
                    false
                }
            }.startWith(false),
        )

    /**
     * True for a completed match where the user has at least one team.
     */
    val winningLayoutVisibility =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (data.isEmpty) {
                    false
                } else {
                    val teamList = data.get().contest.myTeams
                    matchStatus == MatchStatus.COMPLETED &&
                        teamList != null &&
                        teamList.isNotEmpty()
                }
            }.startWith(false),
        )

    /**
     * True for a live or in-review match with at least one team. Completed matches go to
     * winningLayoutVisibility instead.
     */
    val joinedLayoutVisibility =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (data.isEmpty) {
                    false
                } else {
                    val teamList = data.get().contest.myTeams
                    (matchStatus == MatchStatus.WAITING_FOR_REVIEW || matchStatus == MatchStatus.IN_PROGRESS) &&
                        teamList != null &&
                        teamList.isNotEmpty()
                }
            }.startWith(false),
        )

    /**
     * Without data the button keeps the enabled color. Only fetched data that fails isJoinEnabled
     * switches it to the disabled color.
     */
    val joinButtonTextColor =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (!data.isEmpty && !isJoinEnabled(data.get().contest)) {
                    resourceProvider.getColor(R.color.disable)
                } else {
                    resourceProvider.getColor(R.color.Appwhite)
                }
            },
        )

    /**
     * Uses the same condition as joinButtonTextColor, so background and text switch together.
     */
    val joinButtonBackgroundResource =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (!data.isEmpty && !isJoinEnabled(data.get().contest)) {
                    R.drawable.app_secondary_button_disabled_background
                } else {
                    R.drawable.app_green_button_background
                }
            },
        )

    /**
     * Prefers the fetched match start time. Otherwise it parses the card's roundStartTime string
     * as GMT with a millisecond ISO pattern, the same parse getRoundLocktime uses.
     */
    val roundLockTimerDate =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (!data.isEmpty) {
                    data.get()?.contest?.match?.startTime
                        ?: Date(DateFormatter.parseGmtTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.roundStartTime))
                } else {
                    Date(DateFormatter.parseGmtTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.roundStartTime))
                }
            },
        )

    /**
     * Hidden while loading. With a fetched status, it is shown only for UP_COMING or NOT_STARTED.
     * Without data or status, it is shown while the deadline has not passed. isDeadlinePassed is
     * not part of the combined stream, so a timer completion shows up only on the next emission.
     */
    val countDownTimerVisibility =
        RxObservableField(
            contestDataObservable.map { (isLoading, data) ->
                return@map if (isLoading) {
                    false
                } else {
                    when {
                        data.isEmpty -> {
                            isDeadlinePassed.get() == false
                        }

                        else -> {
                            val status = data.get()?.contest?.match?.status
                            if (status != null) {
                                status == MatchStatus.UP_COMING || status == MatchStatus.NOT_STARTED
                            } else {
                                isDeadlinePassed.get() == false
                            }
                        }
                    }
                }
            },
        )

    /**
     * Text comes from the fetched status, not the matchStatus field. Statuses without a label,
     * such as UP_COMING, give an empty string.
     */
    val matchStatusText =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (!data.isEmpty) {
                    when (data.get()?.contest?.match?.status) {
                        MatchStatus.IN_PROGRESS -> {
                            resourceProvider.getString(R.string.live)
                        }

                        MatchStatus.WAITING_FOR_REVIEW -> {
                            resourceProvider.getString(R.string.reviewing)
                        }

                        MatchStatus.COMPLETED -> {
                            resourceProvider.getString(R.string.completed)
                        }

                        MatchStatus.ABANDONED -> {
                            resourceProvider.getString(R.string.abandoned_msg)
                        }

                        else -> {
                            ""
                        }
                    }
                } else {
                    ""
                }
            },
        )

    /**
     * Live, pre-match and missing statuses share the default color. A status not listed, such as
     * UNKNOWN__, falls to else and gets Appwhite.
     */
    val matchStatusColor =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (!data.isEmpty) {
                    val color =
                        when (data.get()?.contest?.match?.status) {
                            MatchStatus.IN_PROGRESS -> {
                                R.color.match_status_default_color
                            }

                            MatchStatus.UP_COMING -> {
                                R.color.match_status_default_color
                            }

                            MatchStatus.WAITING_FOR_REVIEW -> {
                                R.color.appaccent
                            }

                            MatchStatus.COMPLETED -> {
                                R.color.Green9a
                            }

                            MatchStatus.ABANDONED -> {
                                R.color.app_state_text_color
                            }

                            MatchStatus.NOT_STARTED -> {
                                R.color.match_status_default_color
                            }

                            null -> {
                                R.color.match_status_default_color
                            }

                            else -> {
                                R.color.Appwhite
                            }
                        }
                    resourceProvider.getColor(color)
                } else {
                    resourceProvider.getColor(R.color.match_status_default_color)
                }
            },
        )

    /**
     * Falls back from the fetched prizeDisplayText to the card's prizePoolDisplayText, then to an
     * empty string. startWith shows the card text before any emission.
     */
    val prizePoolText =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map if (!data.isEmpty) {
                    data.get()?.contest?.prizeDisplayText
                        ?: (chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: "")
                } else {
                    chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""
                }
            }
                .startWith(chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""),
        )

    /**
     * Hidden while a fetch is running; prizePoolShellLoadingVisibility covers that time with a
     * placeholder.
     */
    val prizePoolTextVisibility =
        RxObservableField(
            contestDataObservable.map { (isLoading, _) ->
                return@map !isLoading
            },
        )

    /**
     * Public free contests never show the loading shell. This matches getShouldShowPrizePool,
     * which hides the prize pool for them.
     */
    val prizePoolShellLoadingVisibility =
        RxObservableField(
            contestDataObservable.map { (isLoading, _) ->
                return@map when {
                    isPublicFreeContest() -> {
                        false
                    }

                    else -> {
                        isLoading
                    }
                }
            },
        )

    /**
     * Join requests are forwarded only when the card carries an invite code. Otherwise the click
     * does nothing.
     */
    val onDynamicJoinButtonClicked: () -> Unit = {
        if (chatContestCard.match.contestCardMetaInfo.inviteCode != null) {
            onJoinRequest(chatContestCard)
        }
    }

    /**
     * An empty fetched tour name also falls back to the card's tourName, and then to an empty
     * string.
     */
    val tourName =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                return@map when {
                    !data.isEmpty && data.get().contest.tour.name.isNotEmpty() -> {
                        data.get().contest.tour.name
                    }

                    else -> {
                        chatContestCard.match.tour.tourName ?: ""
                    }
                }
            },
        )

    /**
     * Marks the deadline as passed when the countdown finishes. countDownTimerVisibility reads
     * this flag the next time it recomputes.
     */
    val countDowntimerListener =
        object : CountDownTimerListener {
            override fun onTimerCompleted(date: Date) {
                isDeadlinePassed.set(true)
            }
        }

    /**
     * Without data the button shows the load error string. This includes the initial empty
     * Optional, because this field has no startWith. With data, the branch is chosen from the
     * matchStatus field and from whether the user has any teams.
     */
    val joinButtonText: RxObservableField<CharSequence> =
        RxObservableField(contestDataObservable.map {
            val contestData: Optional<DynamicContestChatCardQuery.Data> = it.second

            when {
                contestData.isEmpty -> {
                    resourceProvider.getString(R.string.load_error_msg)
                }

                else -> {
                    val contest = contestData.get().contest
                    // Joined here means at least one entry in myTeams, unlike isJoinEnabled, which
                    // reads the hasJoined flag.
                    val hasUserJoinedContest = contest.hasUserJoinedContest()
                    // Example: a multiple-entry contest with maxAllowedTeams 3, two teams and free
                    // seats gives true and the Add more label. With maxAllowedTeams null the cap
                    // is 1, so one team already gives false and the Joined label.
                    val moreTeamAllowed =
                        contest.isMoreTeamAllowedToJoin() &&
                            isContestFull(contest).not()

                    when (matchStatus) {
                        // Pre-match and unknown states have four outcomes. Joined with no room
                        // shows the fee plus Joined, and joined with room shows Add more. A full
                        // contest shows the fee plus Full, and anything else shows the plain fee
                        // or the discounted text.
                        MatchStatus.NOT_STARTED, MatchStatus.UP_COMING,
                        MatchStatus.UNKNOWN__,
                        -> {
                            when {
                                hasUserJoinedContest && moreTeamAllowed.not() -> {
                                    "${getEntryFee()} (${
                                        resourceProvider.getString(R.string.joined_string)
                                    })"
                                }

                                hasUserJoinedContest && moreTeamAllowed -> {
                                    getJoinButtonName(
                                        contest,
                                        effectiveEntryFee = contest.effectiveEntryFee,
                                        resourceProvider.getString(R.string.add_more),
                                    )
                                }

                                isContestFull(contest) -> {
                                    "${getEntryFee()} (${resourceProvider.getString(R.string.full_string)})"
                                }

                                else -> {
                                    getJoinButtonName(
                                        contest,
                                        effectiveEntryFee = contest.effectiveEntryFee,
                                    )
                                }
                            }
                        }

                        // Once the match is live, in review or completed, users without teams see
                        // the registration-closed text.
                        MatchStatus.COMPLETED,
                        MatchStatus.WAITING_FOR_REVIEW,
                        MatchStatus.IN_PROGRESS,
                        -> {
                            if (hasUserJoinedContest) {
                                getJoinButtonName(
                                    contest,
                                    effectiveEntryFee = contest.effectiveEntryFee,
                                    resourceProvider.getString(R.string.joined_string),
                                )
                            } else {
                                resourceProvider.getString(R.string.registration_closed)
                            }
                        }

                        // Abandoned contests keep the fee text, with the Joined label only if the
                        // user has teams.
                        MatchStatus.ABANDONED -> {
                            if (hasUserJoinedContest) {
                                getJoinButtonName(
                                    contest,
                                    effectiveEntryFee = contest.effectiveEntryFee,
                                    resourceProvider.getString(R.string.joined_string),
                                )
                            } else {
                                getJoinButtonName(
                                    contest,
                                    effectiveEntryFee = contest.effectiveEntryFee,
                                )
                            }
                        }
                    }
                }
            }
        })

    /**
     * True only for a completed match where the user has two or more teams.
     */
    val showHighestRankLabel =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        false
                    }

                    else -> {
                        val contest = data.get().contest
                        if (matchStatus != MatchStatus.COMPLETED) {
                            false
                        } else {
                            contest.myTeams != null &&
                                contest.myTeams.isNotEmpty() &&
                                (contest.myTeams?.size ?: 0) > 1
                        }
                    }
                }
            },
        )

    /**
     * Shows the first team's rank, adding its id when there are several teams. For rank 3 and team
     * id 12 this gives "#3 (T12)", or "#3" with a single team. A null rank leaves just "#".
     */
    val winningRank: RxObservableField<CharSequence> =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        ""
                    }

                    else -> {
                        val contest = data.get().contest
                        if (matchStatus != MatchStatus.COMPLETED) {
                            ""
                        } else {
                            if (contest.myTeams != null && contest.myTeams.isNotEmpty()) {
                                val rank =
                                    contest.myTeams[0].fragments.contestTeams.rank?.toString()
                                        ?: ""
                                val team =
                                    contest.myTeams[0].fragments.contestTeams.id
                                if (contest.myTeams.size > 1) {
                                    "#$rank (T$team)"
                                } else {
                                    "#$rank"
                                }
                            } else {
                                ""
                            }
                        }
                    }
                }
            },
        )

    /**
     * Adds up winningAmount over all teams, treating a missing amount as 0.0. Example: winnings of
     * 50.0 and null give 50.0 and the you-won text. If nothing was won but any team has rank 1,
     * the winner text is used; otherwise the well-tried text. Each branch also sets hasUserWon.
     */
    val winningAmountText: RxObservableField<CharSequence> =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        ""
                    }

                    else -> {
                        val contest = data.get().contest
                        if (matchStatus != MatchStatus.COMPLETED) {
                            ""
                        } else {
                            if (contest.myTeams != null && contest.myTeams.isNotEmpty()) {
                                var totalWin = 0.0
                                var isUserWinner = false

                                contest.myTeams?.forEach {
                                    totalWin +=
                                        it.fragments.contestTeams.winningAmount?.amount
                                            ?: 0.0
                                    if (it.fragments.contestTeams.rank?.toInt() == 1) {
                                        isUserWinner = true
                                    }
                                }
                                val list = ArrayList<SpannableItem>()
                                when {
                                    totalWin > 0.0 -> {
                                        hasUserWon.set(true)
                                        youWonText(totalWin, list)
                                    }

                                    isUserWinner -> {
                                        hasUserWon.set(true)
                                        youWinnerText(list)
                                    }

                                    else -> {
                                        hasUserWon.set(false)
                                        wellTriedText(list)
                                    }
                                }
                            } else {
                                ""
                            }
                        }
                    }
                }
            },
        )

    /**
     * Computed once from the constructor's currentServerTime: true when the parsed round lock time
     * is before it. After that, only countDowntimerListener changes it.
     */
    val isDeadlinePassed: RxObservableField<Boolean> =
        RxObservableField(
            getRoundLocktime().before(
                currentServerTime,
            ),
        )

    /**
     * The four label and value fields from here switch layout once the match is live, in review or
     * completed. The centre then shows the spots label with the contest size, and the end shows
     * the entry label with the entry fee. Before that, the centre is empty and the end shows spots
     * with the contest size.
     */
    val tvLabelCentre =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        ""
                    }

                    else -> {
                        val status = data.get()?.contest?.match?.status
                        if (status == MatchStatus.COMPLETED ||
                            status == MatchStatus.IN_PROGRESS ||
                            status == MatchStatus.WAITING_FOR_REVIEW
                        ) {
                            resourceProvider.getString(R.string.spots)
                        } else {
                            ""
                        }
                    }
                }
            }.startWith(""),
        )

    val tvLabelEnd =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        resourceProvider.getString(R.string.spots)
                    }

                    else -> {
                        val status = data.get()?.contest?.match?.status
                        if (status == MatchStatus.COMPLETED ||
                            status == MatchStatus.IN_PROGRESS ||
                            status == MatchStatus.WAITING_FOR_REVIEW
                        ) {
                            resourceProvider.getString(R.string.entry)
                        } else {
                            resourceProvider.getString(R.string.spots)
                        }
                    }
                }
            }.startWith(resourceProvider.getString(R.string.spots)),
        )

    /**
     * Values come from the card's meta info, not from the fetched contest. Only the status is
     * taken from the fetch.
     */
    val tvCentreTextValue =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        ""
                    }

                    else -> {
                        val status = data.get()?.contest?.match?.status
                        if (status == MatchStatus.COMPLETED ||
                            status == MatchStatus.IN_PROGRESS ||
                            status == MatchStatus.WAITING_FOR_REVIEW
                        ) {
                            chatContestCard.match.contestCardMetaInfo.contestSize.toString().formatNumber()
                        } else {
                            ""
                        }
                    }
                }
            }.startWith(""),
        )

    val tvEndTextValue =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        chatContestCard.match.contestCardMetaInfo.contestSize.toString()
                            .formatNumber()
                    }

                    else -> {
                        val status = data.get()?.contest?.match?.status
                        if (status == MatchStatus.COMPLETED ||
                            status == MatchStatus.IN_PROGRESS ||
                            status == MatchStatus.WAITING_FOR_REVIEW
                        ) {
                            // The end value becomes the formatted entry fee with a ₹ prefix.
                            chatContestCard.match.contestCardMetaInfo.entryFee.toString()
                                .formatNumber().let { "₹$it" }
                        } else {
                            chatContestCard.match.contestCardMetaInfo.contestSize.toString()
                                .formatNumber()
                        }
                    }
                }
            }
                .startWith(chatContestCard.match.contestCardMetaInfo.contestSize.toString().formatNumber()),
        )

    /**
     * The fetched isMultipleEntry decides the icon. Without data, the card's isFlexible flag is
     * used.
     */
    val contestEntrySizeIcon =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
                            R.drawable.ic_multi_entry
                        } else {
                            R.drawable.ic_single_entry_icon
                        }
                    }

                    data.get()?.contest?.isMultipleEntry == true -> {
                        R.drawable.ic_multi_entry
                    }

                    else -> {
                        R.drawable.ic_single_entry_icon
                    }
                }
            },
        )

    /**
     * Makes the same choice as contestEntrySizeIcon, so the icon and text agree.
     */
    val contestEntryText =
        RxObservableField(
            contestDataObservable.map { (_, data) ->
                when {
                    data.isEmpty -> {
                        if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
                            resourceProvider.getString(R.string.multiple)
                        } else {
                            resourceProvider.getString(R.string.single)
                        }
                    }

                    else -> {
                        if (data.get()?.contest?.isMultipleEntry == true) {
                            resourceProvider.getString(R.string.multiple)
                        } else {
                            resourceProvider.getString(R.string.single)
                        }
                    }
                }
            },
        )

    /**
     * Touch events are forwarded to the constructor callbacks. A single tap reports the card with
     * the current matchStatus, which is UNKNOWN__ if no fetch has succeeded.
     */
    val viewLongPressListener =
        object : IMessageViewTouchListener {
            override fun onMessageLongPressed(event: MotionEvent) {
                onLeagueCardLongClicked(event)
            }

            override fun onMessageDoubleTapped(event: MotionEvent) {
                onLeagueCardDoubleTapped(event)
            }

            override fun onMessageSingleClicked(event: MotionEvent) {
                onLeagueCardClicked(chatContestCard, matchStatus)
            }
        }

    /**
     * Reads the status from the contest passed in, not the matchStatus field. Before the match, a
     * user who has not joined can join while seats remain. A user who has joined also needs a
     * multiple-entry contest and room under the team cap. Example: currentSize 100 with
     * contestSize 100 is full, so joining is off. Every other status returns false.
     */
    fun isJoinEnabled(data: DynamicContestChatCardQuery.Contest): Boolean {
        val isContestFull = data.currentSize >= data.contestSize
        return when (data.match.status) {
            MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                if (data.hasJoined) {
                    data.isMultipleEntry &&
                        !isContestFull &&
                        isMultipleJoinAllowed(data)
                } else {
                    !isContestFull
                }
            }

            else -> {
                false
            }
        }
    }

    fun isContestFull(data: DynamicContestChatCardQuery.Contest): Boolean {
        return data.currentSize >= data.contestSize
    }

    /**
     * A null maxAllowedTeams counts as 1 and a null myTeams as 0. For example, a cap of 2 with one
     * team gives true.
     */
    fun isMultipleJoinAllowed(data: DynamicContestChatCardQuery.Contest): Boolean {
        return (data.maxAllowedTeams?.toInt() ?: 1) > (data.myTeams?.size ?: 0)
    }

    /**
     * True when a discounted fee exists and is lower than the list fee, such as 39.0 against 49.0.
     */
    private fun DynamicContestChatCardQuery.Contest.isPromotionAvailable(): Boolean {
        return this.effectiveEntryFee != null &&
            this.effectiveEntryFee.amount < this.entryFee.amount
    }

    private fun DynamicContestChatCardQuery.Contest.hasUserJoinedContest(): Boolean {
        return (myTeams?.size ?: 0) > 0
    }

    /**
     * A null maxAllowedTeams means a cap of 1 here, the same as isMultipleJoinAllowed.
     */
    private fun DynamicContestChatCardQuery.Contest.isMoreTeamAllowedToJoin(): Boolean {
        return this.isMultipleEntry &&
            isMultipleJoinAllowed(this)
    }

    /**
     * Reads the fee amount from fetched data, not the card's display text.
     */
    fun getJoinAmt(data: DynamicContestChatCardQuery.Data): Double {
        return data.contest.entryFee.amount
    }

    /**
     * Category comes from fetched data, while the public check reads the card's type string.
     * isPublicFreeContest instead reads both from the card.
     */
    fun isPracticeContest(data: DynamicContestChatCardQuery.Data): Boolean {
        return data.contest.contestCategory == ContestCategory.FREE && isPublicContest()
    }

    /**
     * Public free contests always use the practice name. Otherwise a null or blank card name falls
     * back to the public league string.
     */
    fun getContestName(): String {
        return when {
            isPublicFreeContest() -> resourceProvider.getString(R.string.practice_expertise)
            chatContestCard.match.contestCardMetaInfo.contestName.isNullOrBlank() -> resourceProvider.getString(
                R.string.public_league,
            )

            else -> chatContestCard.match.contestCardMetaInfo.contestName
        }
    }

    fun getSlugName(): String {
        return chatContestCard.match.sportDisplayName
    }

    fun getShouldShowPrizePool(): Boolean {
        return !isPublicFreeContest()
    }

    fun getRoundLocktime(): Date {
        return Date(DateFormatter.parseGmtTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.roundStartTime))
    }

    /**
     * Team 1 is the first squad and team 2 the last, so a card with one squad gives the same name
     * and flag for both. An empty list gives empty strings.
     */
    fun getTeam1Name(): String {
        return chatContestCard.match.squadList.firstOrNull()?.shortTeamName ?: ""
    }

    fun getTeam2Name(): String {
        return chatContestCard.match.squadList.lastOrNull()?.shortTeamName ?: ""
    }

    fun getTeam1Flag(): String {
        return chatContestCard.match.squadList.firstOrNull()?.flag ?: ""
    }

    fun getTeam2Flag(): String {
        return chatContestCard.match.squadList.lastOrNull()?.flag ?: ""
    }

    fun getPrizePoolLabel(): String {
        return when {
            chatContestCard.match.contestCardMetaInfo.isFlexible -> {
                resourceProvider.getString(R.string.multiple_entries)
            }

            else -> resourceProvider.getString(R.string.prize_pool)
        }
    }

    fun getPrizePoolDisplayText(): String {
        return chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""
    }

    /**
     * With a promotion, builds the discounted spannable, colored by isJoinEnabled. Otherwise it
     * shows the card's entry fee text, followed by the label in brackets when one is given, e.g.
     * "fee (Joined)". In that branch the fee comes from the card meta info, not the fetched
     * contest.
     */
    private fun getJoinButtonName(
        contest: DynamicContestChatCardQuery.Contest,
        effectiveEntryFee: DynamicContestChatCardQuery.EffectiveEntryFee?,
        string: String = "",
    ): CharSequence {
        return if (contest.isPromotionAvailable() && effectiveEntryFee != null) {
            val textColor =
                if (isJoinEnabled(contest)) {
                    R.color.Appwhite
                } else {
                    R.color.disable
                }
            getDiscountedJoinString(
                string,
                entryFee = effectiveEntryFee.amount,
                textColor = textColor,
                isStrikeThroughRequired = false,
                resourceProvider,
                actualEntryFee = contest.entryFee.amount,
            )
        } else {
            if (string.isNotEmpty()) {
                "${getEntryFee()} ($string)"
            } else {
                getEntryFee()
            }
        }
    }

    /**
     * The span covers the whole message, since the target text is the full string itself.
     */
    private fun wellTriedText(list: ArrayList<SpannableItem>): CharSequence {
        val text = resourceProvider.getString(R.string.we_ll_try_next_time)
        list.add(
            SpannableItem(
                text,
                text,
                null,
                R.string.extra_small_text_bold,
                R.color.well_tried_text_color,
                false,
                false,
            ),
        )
        return resourceProvider.createSpannable(text, list)
    }

    /**
     * Highlights the won_msg text inside the winner message in green.
     */
    private fun youWinnerText(list: ArrayList<SpannableItem>): CharSequence {
        val text: CharSequence =
            resourceProvider.getString(
                R.string.you_are_a_winner,
            )
        list.add(
            SpannableItem(
                text,
                resourceProvider.getString(R.string.won_msg),
                null,
                R.string.extra_small_text,
                R.color.Green9a,
                false,
                false,
            ),
        )
        return resourceProvider.createSpannable(text, list)
    }

    /**
     * Formats the total once and uses that same string in the message and as the span target, so
     * exactly the amount is highlighted.
     */
    private fun youWonText(
        totalWin: Double,
        list: ArrayList<SpannableItem>,
    ): CharSequence {
        val winningValue = totalWin.formatAmount()
        val text: CharSequence =
            resourceProvider.getString(
                R.string.you_won_amount,
                winningValue,
            )
        list.add(
            SpannableItem(
                text,
                winningValue,
                null,
                R.string.extra_small_text,
                R.color.Green9a,
                false,
                false,
            ),
        )
        return resourceProvider.createSpannable(text, list)
    }

    /**
     * Joins the prefix string with the card's entryFeeDisplayText passed through formatNumber.
     */
    private fun getEntryFee(): String {
        return resourceProvider.getString(R.string.entry_fee_prefix) + chatContestCard.match.contestCardMetaInfo.entryFeeDisplayText.formatNumber()
    }

    /**
     * Without a label, joined_admission_fee receives the discounted and actual fees; with one,
     * joined_with_admission_fee also receives the label. A single span targets the formatted
     * actual fee. getJoinButtonName passes isStrikeThroughRequired as false, so calls from there
     * use the bold style.
     */
    private fun getDiscountedJoinString(
        entrySize: String? = null,
        entryFee: Double,
        @ColorRes textColor: Int,
        isStrikeThroughRequired: Boolean,
        resourceProvider: ResourceProvider,
        actualEntryFee: Double,
    ): CharSequence {
        val entryFeeText =
            if (entrySize.isNullOrEmpty()) {
                resourceProvider.getString(R.string.joined_admission_fee, entryFee.formatAmount(), actualEntryFee.formatAmount())
            } else {
                resourceProvider.getString(R.string.joined_with_admission_fee, entryFee.formatAmount(), actualEntryFee.formatAmount(), entrySize)
            }
        val list = ArrayList<SpannableItem>()
        val text = entryFeeText
        val spanStyle = if (isStrikeThroughRequired) R.string.extra_small_text else R.string.extra_small_text_bold
        list.add(SpannableItem(text, actualEntryFee.formatAmount(), null, spanStyle, textColor, false, true))

        return resourceProvider.createSpannable(text, list)
    }

    /**
     * This check and isFreeContest are exact, case-sensitive comparisons against the card's meta
     * type and category strings.
     */
    fun isPublicContest(): Boolean {
        return chatContestCard.match.contestCardMetaInfo.type == "public"
    }

    fun isFreeContest(): Boolean {
        return chatContestCard.match.contestCardMetaInfo.category == "FREE"
    }

    fun isPublicFreeContest(): Boolean {
        return isPublicContest() && isFreeContest()
    }
}
