package o;

/** Hears a tap on a leaderboard profile row, with the row's data. */
public interface LeaderboardProfileClickListener {
    void onProfileClicked(LeaderboardProfileItem data);
}
