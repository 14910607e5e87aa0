package app;

/** Where a navigator of app.NavigationLookup leads. */
public interface NavigationTarget {}
