package shared

/** The league-listing feature React's native module holds; it asks it nothing yet. */
class LeagueListingFeature
