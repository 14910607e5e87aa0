package common;

/** The home screen's state that the app's services keep: where the home screen was opened from. */
public final class HomeState {
    private String homeSource;

    public void setHomeSource(String homeSource) {
        this.homeSource = homeSource;
    }
}
